package com.cylerix.mobile.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * getRoot hands back the same object as rootView, only with the narrower static type dropped.
 */
public final class ItemSearchMerchantSuggestionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView addressTextView;

  @NonNull
  public final ImageView categoryImageView;

  @NonNull
  public final TextView merchantNameTextView;

  /**
   * addressTextView precedes merchantNameTextView; both are TextViews, so a swapped call still
   * compiles.
   */
  public ItemSearchMerchantSuggestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressTextView, @NonNull ImageView categoryImageView,
      @NonNull TextView merchantNameTextView) {
    this.rootView = rootView;
    this.addressTextView = addressTextView;
    this.categoryImageView = categoryImageView;
    this.merchantNameTextView = merchantNameTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
