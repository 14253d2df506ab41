package com.cylerix.mobile.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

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
}
