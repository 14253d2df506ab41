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
 * Only dismissButton and tryAgainButton are kept as fields, beside the root.
 */
public final class ViewNoInternetConnectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button dismissButton;

  @NonNull
  public final Button tryAgainButton;

  /**
   * dismissButton precedes tryAgainButton, and both are Buttons. Reversing them compiles and swaps
   * their handlers.
   */
  public ViewNoInternetConnectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier buttonBarrier, @NonNull TextView descriptionTextView,
      @NonNull Button dismissButton, @NonNull ImageView imageView,
      @NonNull Button tryAgainButton) {
    this.rootView = rootView;
    this.dismissButton = dismissButton;
    this.tryAgainButton = tryAgainButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/view_no_internet_connection.xml} with no parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The new instantiated {@code ViewNoInternetConnectionBinding}.
   */
  @NonNull
  public static ViewNoInternetConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/view_no_internet_connection.xml}. {@code parent} supplies the
   * layout params; the root is added to it only when {@code attachToParent} is true. Throw
   * {@link NullPointerException} if a required view is missing.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent whose layout params the root takes, may be null.
   * @param attachToParent Whether the root is added to {@code parent}.
   * @return The new instantiated {@code ViewNoInternetConnectionBinding}.
   */
  @NonNull
  public static ViewNoInternetConnectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    final View root = inflater.inflate(R.layout.view_no_internet_connection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an already inflated view to the returned {@code ViewNoInternetConnectionBinding}. Throw {@link NullPointerException} if a required view is missing.
   * The root must be a {@code ConstraintLayout}, or the cast throws {@link ClassCastException}.
   *
   * @param view The view being bound.
   * @return The new instantiated {@code ViewNoInternetConnectionBinding}.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public static ViewNoInternetConnectionBinding bind(@NonNull View view) {
    @SuppressWarnings("RedundantSuppression")
    @NonNull int id;

    // id always holds the last lookup tried, so the exception reports the first missing view.
    missingId: {
      id = R.id.buttonBarrier;
      final Barrier buttonBarrier = (Barrier) view.findViewById(id);
      if (buttonBarrier == null) {break missingId;}

      id = R.id.descriptionTextView;
      final TextView descriptionTextView = (TextView) view.findViewById(id);
      if (descriptionTextView == null) {break missingId;}

      id = R.id.dismissButton;
      final Button dismissButton = (Button) view.findViewById(id);
      if (dismissButton == null) {break missingId;}

      id = R.id.imageView;
      final ImageView imageView = (ImageView) view.findViewById(id);
      if (imageView == null) {break missingId;}

      id = R.id.tryAgainButton;
      final Button tryAgainButton = (Button) view.findViewById(id);
      if (tryAgainButton == null) {break missingId;}

      return new ViewNoInternetConnectionBinding((ConstraintLayout) view, buttonBarrier, descriptionTextView, dismissButton, imageView, tryAgainButton);
    }
    @NonNull final String resName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
