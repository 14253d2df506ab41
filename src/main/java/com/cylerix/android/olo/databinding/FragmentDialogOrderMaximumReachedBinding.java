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
}
