package com.cylerix.mobile.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The logo ImageView is followed by two TextViews for the rating and the review count.
 */
public final class ViewReviewSiteBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final TextView ratingTextView;

  @NonNull
  public final TextView reviewNumberTextView;

  /**
   * ratingTextView precedes reviewNumberTextView, and both are TextViews, so a swapped call still
   * compiles.
   */
  public ViewReviewSiteBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView logoImageView, @NonNull TextView ratingTextView,
      @NonNull TextView reviewNumberTextView) {
    this.rootView = rootView;
    this.logoImageView = logoImageView;
    this.ratingTextView = ratingTextView;
    this.reviewNumberTextView = reviewNumberTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
