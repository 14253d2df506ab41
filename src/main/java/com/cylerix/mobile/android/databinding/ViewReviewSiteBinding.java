package com.cylerix.mobile.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.cylerix.mobile.android.R;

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

  /**
   * Inflate a new view hierarchy from {@code res/layout/view_review_site.xml} with no parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The new instantiated {@code ViewReviewSiteBinding}.
   */
  @NonNull
  public static ViewReviewSiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/view_review_site.xml}. {@code parent} supplies the
   * layout params; the root is added to it only when {@code attachToParent} is true. Throw
   * {@link NullPointerException} if a required view is missing.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent whose layout params the root takes, may be null.
   * @param attachToParent Whether the root is added to {@code parent}.
   * @return The new instantiated {@code ViewReviewSiteBinding}.
   */
  @NonNull
  public static ViewReviewSiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    final View root = inflater.inflate(R.layout.view_review_site, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an already inflated view to the returned {@code ViewReviewSiteBinding}. Throw {@link NullPointerException} if a required view is missing.
   * The root must be a {@code LinearLayout}, or the cast throws {@link ClassCastException}.
   *
   * @param view The view being bound.
   * @return The new instantiated {@code ViewReviewSiteBinding}.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public static ViewReviewSiteBinding bind(@NonNull View view) {
    @SuppressWarnings("RedundantSuppression")
    @NonNull int id;

    // id always holds the last lookup tried, so the exception reports the first missing view.
    missingId: {
      id = R.id.logoImageView;
      final ImageView logoImageView = (ImageView) view.findViewById(id);
      if (logoImageView == null) {break missingId;}

      id = R.id.ratingTextView;
      final TextView ratingTextView = (TextView) view.findViewById(id);
      if (ratingTextView == null) {break missingId;}

      id = R.id.reviewNumberTextView;
      final TextView reviewNumberTextView = (TextView) view.findViewById(id);
      if (reviewNumberTextView == null) {break missingId;}

      return new ViewReviewSiteBinding((LinearLayout) view, logoImageView, ratingTextView, reviewNumberTextView);
    }
    @NonNull final String resName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
