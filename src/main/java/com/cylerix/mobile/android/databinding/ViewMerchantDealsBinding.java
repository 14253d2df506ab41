package com.cylerix.mobile.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.cylerix.mobile.android.views.MerchantRatingView;

/**
 * rootView and merchantContainer are both MaterialCardView, so only their position tells them
 * apart.
 */
public final class ViewMerchantDealsBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final LinearLayout dealsContainer;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final MaterialCardView merchantContainer;

  @NonNull
  public final TextView merchantNameTextView;

  @NonNull
  public final MerchantRatingView ratingView;

  /**
   * The first and fourth parameters share the type MaterialCardView. Swapping them compiles but
   * stores the wrong card as rootView.
   */
  public ViewMerchantDealsBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout dealsContainer, @NonNull ImageView logoImageView,
      @NonNull MaterialCardView merchantContainer, @NonNull TextView merchantNameTextView,
      @NonNull MerchantRatingView ratingView) {
    this.rootView = rootView;
    this.dealsContainer = dealsContainer;
    this.logoImageView = logoImageView;
    this.merchantContainer = merchantContainer;
    this.merchantNameTextView = merchantNameTextView;
    this.ratingView = ratingView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
