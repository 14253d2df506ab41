package com.cylerix.mobile.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class ItemMembershipDealBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView dealImageView;

  @NonNull
  public final TextView merchantNameTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView validityTextView;

  /**
   * validityText and validityTextView are both TextViews. Only the last argument is stored, as
   * validityTextView, and validityText is not kept. Passing them in the wrong order still compiles
   * and binds the wrong view.
   */
  public ItemMembershipDealBinding(@NonNull CardView rootView,
      @NonNull ImageView dealImageView, @NonNull TextView validityText,
      @NonNull TextView merchantNameTextView, @NonNull TextView titleTextView,
      @NonNull TextView validityTextView) {
    this.rootView = rootView;
    this.dealImageView = dealImageView;
    this.merchantNameTextView = merchantNameTextView;
    this.titleTextView = titleTextView;
    this.validityTextView = validityTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
