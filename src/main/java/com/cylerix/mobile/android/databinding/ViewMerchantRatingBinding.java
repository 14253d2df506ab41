package com.cylerix.mobile.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.cylerix.mobile.android.R;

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

  /**
   * Inflate a new view hierarchy from {@code res/layout/view_merchant_rating.xml} with no parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The new instantiated {@code ViewMerchantRatingBinding}.
   */
  @NonNull
  public static ViewMerchantRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/view_merchant_rating.xml}. {@code parent} supplies the
   * layout params; the root is added to it only when {@code attachToParent} is true. Throw
   * {@link NullPointerException} if a required view is missing.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent whose layout params the root takes, may be null.
   * @param attachToParent Whether the root is added to {@code parent}.
   * @return The new instantiated {@code ViewMerchantRatingBinding}.
   */
  @NonNull
  public static ViewMerchantRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    final View root = inflater.inflate(R.layout.view_merchant_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an already inflated view to the returned {@code ViewMerchantRatingBinding}. Throw {@link NullPointerException} if a required view is missing.
   * The root must be a {@code LinearLayout}, or the cast throws {@link ClassCastException}.
   *
   * @param view The view being bound.
   * @return The new instantiated {@code ViewMerchantRatingBinding}.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public static ViewMerchantRatingBinding bind(@NonNull View view) {
    @SuppressWarnings("RedundantSuppression")
    @NonNull int id;

    // id always holds the last lookup tried, so the exception reports the first missing view.
    missingId: {
      id = R.id.ratingBar;
      final RatingBar ratingBar = (RatingBar) view.findViewById(id);
      if (ratingBar == null) {break missingId;}

      id = R.id.ratingTextView;
      final TextView ratingTextView = (TextView) view.findViewById(id);
      if (ratingTextView == null) {break missingId;}

      id = R.id.reviewsCountTextView;
      final TextView reviewsCountTextView = (TextView) view.findViewById(id);
      if (reviewsCountTextView == null) {break missingId;}

      return new ViewMerchantRatingBinding((LinearLayout) view, ratingBar, ratingTextView, reviewsCountTextView);
    }
    @NonNull final String resName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
