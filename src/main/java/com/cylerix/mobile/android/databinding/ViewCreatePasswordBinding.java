package com.cylerix.mobile.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.cylerix.mobile.android.R;

/**
 * Only the root and the two buttons are fields here; other views passed to the constructor have no
 * field.
 */
public final class ViewCreatePasswordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button createPasswordButton;

  @NonNull
  public final Button notNowButton;

  /**
   * createPasswordButton precedes notNowButton, and both are Buttons. Reversing them compiles but
   * attaches each listener to the other button.
   */
  public ViewCreatePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier actionsBarrier, @NonNull Button createPasswordButton,
      @NonNull TextView descriptionTextView, @NonNull ImageView imageView,
      @NonNull Button notNowButton) {
    this.rootView = rootView;
    this.createPasswordButton = createPasswordButton;
    this.notNowButton = notNowButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/view_create_password.xml} with no parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The new instantiated {@code ViewCreatePasswordBinding}.
   */
  @NonNull
  public static ViewCreatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/view_create_password.xml}. {@code parent} supplies the
   * layout params; the root is added to it only when {@code attachToParent} is true. Throw
   * {@link NullPointerException} if a required view is missing.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent whose layout params the root takes, may be null.
   * @param attachToParent Whether the root is added to {@code parent}.
   * @return The new instantiated {@code ViewCreatePasswordBinding}.
   */
  @NonNull
  public static ViewCreatePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    final View root = inflater.inflate(R.layout.view_create_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an already inflated view to the returned {@code ViewCreatePasswordBinding}. Throw {@link NullPointerException} if a required view is missing.
   * The root must be a {@code ConstraintLayout}, or the cast throws {@link ClassCastException}.
   *
   * @param view The view being bound.
   * @return The new instantiated {@code ViewCreatePasswordBinding}.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public static ViewCreatePasswordBinding bind(@NonNull View view) {
    @SuppressWarnings("RedundantSuppression")
    @NonNull int id;

    // id always holds the last lookup tried, so the exception reports the first missing view.
    missingId: {
      id = R.id.actionsBarrier;
      final Barrier actionsBarrier = (Barrier) view.findViewById(id);
      if (actionsBarrier == null) {break missingId;}

      id = R.id.createPasswordButton;
      final Button createPasswordButton = (Button) view.findViewById(id);
      if (createPasswordButton == null) {break missingId;}

      id = R.id.descriptionTextView;
      final TextView descriptionTextView = (TextView) view.findViewById(id);
      if (descriptionTextView == null) {break missingId;}

      id = R.id.imageView;
      final ImageView imageView = (ImageView) view.findViewById(id);
      if (imageView == null) {break missingId;}

      id = R.id.notNowButton;
      final Button notNowButton = (Button) view.findViewById(id);
      if (notNowButton == null) {break missingId;}

      return new ViewCreatePasswordBinding((ConstraintLayout) view, actionsBarrier, createPasswordButton, descriptionTextView, imageView, notNowButton);
    }
    @NonNull final String resName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
