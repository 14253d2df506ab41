package com.cylerix.mobile.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cylerix.mobile.android.merchant.review.view.RatingProgressBarsView;

/**
 * The root is a NestedScrollView. getRoot returns it typed only as View, so read rootView when the
 * scroll type is needed.
 */
public final class FragmentReviewsBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final Button allReviewsButton;

  /**
   * This class keeps no rating value. Setting globalRatingBar leaves globalRatingTextView
   * untouched, and the reverse.
   */
  @NonNull
  public final RatingBar globalRatingBar;

  @NonNull
  public final TextView globalRatingTextView;

  @NonNull
  public final RatingProgressBarsView progressRatingBars;

  @NonNull
  public final RecyclerView reviewRecyclerView;

  @NonNull
  public final LinearLayout siteContainer;

  /**
   * ratingContainer is accepted but not stored. The remaining arguments are positional, and a
   * same-typed swap still compiles.
   */
  public FragmentReviewsBinding(@NonNull NestedScrollView rootView,
      @NonNull Button allReviewsButton, @NonNull RatingBar globalRatingBar,
      @NonNull TextView globalRatingTextView, @NonNull RatingProgressBarsView progressRatingBars,
      @NonNull RecyclerView reviewRecyclerView, @NonNull ConstraintLayout ratingContainer,
      @NonNull LinearLayout siteContainer) {
    this.rootView = rootView;
    this.allReviewsButton = allReviewsButton;
    this.globalRatingBar = globalRatingBar;
    this.globalRatingTextView = globalRatingTextView;
    this.progressRatingBars = progressRatingBars;
    this.reviewRecyclerView = reviewRecyclerView;
    this.siteContainer = siteContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
