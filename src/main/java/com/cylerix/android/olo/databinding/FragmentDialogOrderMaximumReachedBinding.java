package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.cylerix.android.olo.R;

/**
 * Binds the order-maximum-reached dialog. It is rooted in a ConstraintLayout with the same close,
 * description and progress views as the ordering-unavailable dialog. Its one action is a call
 * button.
 */
public final class FragmentDialogOrderMaximumReachedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button callButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final FrameLayout descriptionLayout;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final ProgressBar progressView;

  /**
   * closeButton and iconImageView are both ImageView, and description and title are both TextView,
   * so the argument order alone keeps them apart.
   */
  public FragmentDialogOrderMaximumReachedBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button callButton, @NonNull ImageView closeButton,
      @NonNull FrameLayout descriptionLayout, @NonNull TextView descriptionTextView,
      @NonNull ImageView iconImageView, @NonNull ProgressBar progressView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.callButton = callButton;
    this.closeButton = closeButton;
    this.descriptionLayout = descriptionLayout;
    this.descriptionTextView = descriptionTextView;
    this.progressView = progressView;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/fragment_dialog_order_maximum_reached.xml} with no parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The new instantiated {@code FragmentDialogOrderMaximumReachedBinding}.
   */
  @NonNull
  public static FragmentDialogOrderMaximumReachedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/fragment_dialog_order_maximum_reached.xml}. {@code parent} supplies the
   * layout params; the root is added to it only when {@code attachToParent} is true. Throw
   * {@link NullPointerException} if a required view is missing.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent whose layout params the root takes, may be null.
   * @param attachToParent Whether the root is added to {@code parent}.
   * @return The new instantiated {@code FragmentDialogOrderMaximumReachedBinding}.
   */
  @NonNull
  public static FragmentDialogOrderMaximumReachedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    final View root = inflater.inflate(R.layout.fragment_dialog_order_maximum_reached, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an already inflated view to the returned {@code FragmentDialogOrderMaximumReachedBinding}. Throw {@link NullPointerException} if a required view is missing.
   * The root must be a {@code ConstraintLayout}, or the cast throws {@link ClassCastException}.
   *
   * @param view The view being bound.
   * @return The new instantiated {@code FragmentDialogOrderMaximumReachedBinding}.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public static FragmentDialogOrderMaximumReachedBinding bind(@NonNull View view) {
    @SuppressWarnings("RedundantSuppression")
    @NonNull int id;

    // id always holds the last lookup tried, so the exception reports the first missing view.
    missingId: {
      id = R.id.callButton;
      final Button callButton = (Button) view.findViewById(id);
      if (callButton == null) {break missingId;}

      id = R.id.closeButton;
      final ImageView closeButton = (ImageView) view.findViewById(id);
      if (closeButton == null) {break missingId;}

      id = R.id.descriptionLayout;
      final FrameLayout descriptionLayout = (FrameLayout) view.findViewById(id);
      if (descriptionLayout == null) {break missingId;}

      id = R.id.descriptionTextView;
      final TextView descriptionTextView = (TextView) view.findViewById(id);
      if (descriptionTextView == null) {break missingId;}

      id = R.id.iconImageView;
      final ImageView iconImageView = (ImageView) view.findViewById(id);
      if (iconImageView == null) {break missingId;}

      id = R.id.progressView;
      final ProgressBar progressView = (ProgressBar) view.findViewById(id);
      if (progressView == null) {break missingId;}

      id = R.id.titleTextView;
      final TextView titleTextView = (TextView) view.findViewById(id);
      if (titleTextView == null) {break missingId;}

      return new FragmentDialogOrderMaximumReachedBinding((ConstraintLayout) view, callButton, closeButton, descriptionLayout, descriptionTextView, iconImageView, progressView, titleTextView);
    }
    @NonNull final String resName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
