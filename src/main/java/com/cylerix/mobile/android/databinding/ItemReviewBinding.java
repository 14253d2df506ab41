package com.cylerix.mobile.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.cylerix.mobile.android.R;

/**
 * Every view is held in a final field, so the whole row stays reachable for as long as the binding
 * is held.
 */
public final class ItemReviewBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView commentTextView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView reviewDateTextView;

  /**
   * Three TextViews share a type with no compile-time guard on their order: comment, then name,
   * then review date.
   */
  public ItemReviewBinding(@NonNull CardView rootView, @NonNull TextView commentTextView,
      @NonNull ImageView imageView, @NonNull TextView nameTextView, @NonNull RatingBar ratingBar,
      @NonNull TextView reviewDateTextView) {
    this.rootView = rootView;
    this.commentTextView = commentTextView;
    this.imageView = imageView;
    this.nameTextView = nameTextView;
    this.ratingBar = ratingBar;
    this.reviewDateTextView = reviewDateTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/item_review.xml} with no parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The new instantiated {@code ItemReviewBinding}.
   */
  @NonNull
  public static ItemReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/item_review.xml}. {@code parent} supplies the
   * layout params; the root is added to it only when {@code attachToParent} is true. Throw
   * {@link NullPointerException} if a required view is missing.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent whose layout params the root takes, may be null.
   * @param attachToParent Whether the root is added to {@code parent}.
   * @return The new instantiated {@code ItemReviewBinding}.
   */
  @NonNull
  public static ItemReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    final View root = inflater.inflate(R.layout.item_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an already inflated view to the returned {@code ItemReviewBinding}. Throw {@link NullPointerException} if a required view is missing.
   * The root must be a {@code CardView}, or the cast throws {@link ClassCastException}.
   *
   * @param view The view being bound.
   * @return The new instantiated {@code ItemReviewBinding}.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public static ItemReviewBinding bind(@NonNull View view) {
    @SuppressWarnings("RedundantSuppression")
    @NonNull int id;

    // id always holds the last lookup tried, so the exception reports the first missing view.
    missingId: {
      id = R.id.commentTextView;
      final TextView commentTextView = (TextView) view.findViewById(id);
      if (commentTextView == null) {break missingId;}

      id = R.id.imageView;
      final ImageView imageView = (ImageView) view.findViewById(id);
      if (imageView == null) {break missingId;}

      id = R.id.nameTextView;
      final TextView nameTextView = (TextView) view.findViewById(id);
      if (nameTextView == null) {break missingId;}

      id = R.id.ratingBar;
      final RatingBar ratingBar = (RatingBar) view.findViewById(id);
      if (ratingBar == null) {break missingId;}

      id = R.id.reviewDateTextView;
      final TextView reviewDateTextView = (TextView) view.findViewById(id);
      if (reviewDateTextView == null) {break missingId;}

      return new ItemReviewBinding((CardView) view, commentTextView, imageView, nameTextView, ratingBar, reviewDateTextView);
    }
    @NonNull final String resName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
