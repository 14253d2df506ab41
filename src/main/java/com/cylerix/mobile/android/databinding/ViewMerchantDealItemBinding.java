package com.cylerix.mobile.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * dealTitleTextView is typed AppCompatTextView while validityTextView is a plain TextView.
 */
public final class ViewMerchantDealItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView dealTitleTextView;

  @NonNull
  public final TextView validityTextView;

  /**
   * The ImageView comes first, then the title, then validity. The two text views differ in static
   * type only.
   */
  public ViewMerchantDealItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bookingIconImageView, @NonNull AppCompatTextView dealTitleTextView,
      @NonNull TextView validityTextView) {
    this.rootView = rootView;
    this.dealTitleTextView = dealTitleTextView;
    this.validityTextView = validityTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
