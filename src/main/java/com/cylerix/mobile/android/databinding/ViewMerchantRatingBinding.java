package com.cylerix.mobile.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * ratingBar is a RatingBar; ratingTextView and reviewsCountTextView are separate TextViews beside
 * it.
 */
public final class ViewMerchantRatingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView ratingTextView;

  @NonNull
  public final TextView reviewsCountTextView;

  /**
   * The two TextViews are positional: rating text first, then the review count. A swap is not
   * caught.
   */
  public ViewMerchantRatingBinding(@NonNull LinearLayout rootView, @NonNull RatingBar ratingBar,
      @NonNull TextView ratingTextView, @NonNull TextView reviewsCountTextView) {
    this.rootView = rootView;
    this.ratingBar = ratingBar;
    this.ratingTextView = ratingTextView;
    this.reviewsCountTextView = reviewsCountTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
