package com.cylerix.mobile.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The root is a ConstraintLayout holding the icon and label fields below.
 */
public final class ViewServiceAndAmenitieBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView labelTextView;

  /**
   * The icon comes before the label. The FrameLayout parameter is last and has no matching field.
   */
  public ViewServiceAndAmenitieBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconImageView, @NonNull TextView labelTextView,
      @NonNull FrameLayout frameLayout) {
    this.rootView = rootView;
    this.iconImageView = iconImageView;
    this.labelTextView = labelTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
