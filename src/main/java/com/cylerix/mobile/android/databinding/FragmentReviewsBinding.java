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
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.cylerix.mobile.android.R;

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

  /**
   * Inflate a new view hierarchy from {@code res/layout/fragment_reviews.xml} with no parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The new instantiated {@code FragmentReviewsBinding}.
   */
  @NonNull
  public static FragmentReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/fragment_reviews.xml}. {@code parent} supplies the
   * layout params; the root is added to it only when {@code attachToParent} is true. Throw
   * {@link NullPointerException} if a required view is missing.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent whose layout params the root takes, may be null.
   * @param attachToParent Whether the root is added to {@code parent}.
   * @return The new instantiated {@code FragmentReviewsBinding}.
   */
  @NonNull
  public static FragmentReviewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    final View root = inflater.inflate(R.layout.fragment_reviews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an already inflated view to the returned {@code FragmentReviewsBinding}. Throw {@link NullPointerException} if a required view is missing.
   * The root must be a {@code NestedScrollView}, or the cast throws {@link ClassCastException}.
   *
   * @param view The view being bound.
   * @return The new instantiated {@code FragmentReviewsBinding}.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public static FragmentReviewsBinding bind(@NonNull View view) {
    @SuppressWarnings("RedundantSuppression")
    @NonNull int id;

    // id always holds the last lookup tried, so the exception reports the first missing view.
    missingId: {
      id = R.id.allReviewsButton;
      final Button allReviewsButton = (Button) view.findViewById(id);
      if (allReviewsButton == null) {break missingId;}

      id = R.id.globalRatingBar;
      final RatingBar globalRatingBar = (RatingBar) view.findViewById(id);
      if (globalRatingBar == null) {break missingId;}

      id = R.id.globalRatingTextView;
      final TextView globalRatingTextView = (TextView) view.findViewById(id);
      if (globalRatingTextView == null) {break missingId;}

      id = R.id.progressRatingBars;
      final RatingProgressBarsView progressRatingBars = (RatingProgressBarsView) view.findViewById(id);
      if (progressRatingBars == null) {break missingId;}

      id = R.id.reviewRecyclerView;
      final RecyclerView reviewRecyclerView = (RecyclerView) view.findViewById(id);
      if (reviewRecyclerView == null) {break missingId;}

      id = R.id.ratingContainer;
      final ConstraintLayout ratingContainer = (ConstraintLayout) view.findViewById(id);
      if (ratingContainer == null) {break missingId;}

      id = R.id.siteContainer;
      final LinearLayout siteContainer = (LinearLayout) view.findViewById(id);
      if (siteContainer == null) {break missingId;}

      return new FragmentReviewsBinding((NestedScrollView) view, allReviewsButton, globalRatingBar, globalRatingTextView, progressRatingBars, reviewRecyclerView, ratingContainer, siteContainer);
    }
    @NonNull final String resName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
