package com.cylerix.mobile.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.cylerix.mobile.android.views.MerchantRatingView;

public final class ItemMerchantBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView businessLogo;

  @NonNull
  public final TextView businessNameTextView;

  @NonNull
  public final TextView businessesItemRewardsNumber;

  @NonNull
  public final TextView dealsCountTextView;

  @NonNull
  public final MerchantRatingView ratingView;

  @NonNull
  public final TextView spotsTextView;

  /**
   * All seven arguments are kept. The three TextViews after businessLogo are positional, so their
   * order alone decides which holds the name, the rewards number and the deals count. A mix-up
   * still compiles.
   */
  public ItemMerchantBinding(@NonNull CardView rootView, @NonNull ImageView businessLogo,
      @NonNull TextView businessNameTextView, @NonNull TextView businessesItemRewardsNumber,
      @NonNull TextView dealsCountTextView, @NonNull MerchantRatingView ratingView,
      @NonNull TextView spotsTextView) {
    this.rootView = rootView;
    this.businessLogo = businessLogo;
    this.businessNameTextView = businessNameTextView;
    this.businessesItemRewardsNumber = businessesItemRewardsNumber;
    this.dealsCountTextView = dealsCountTextView;
    this.ratingView = ratingView;
    this.spotsTextView = spotsTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
