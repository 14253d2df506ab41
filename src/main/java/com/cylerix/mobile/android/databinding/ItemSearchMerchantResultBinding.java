package com.cylerix.mobile.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cylerix.mobile.android.views.MerchantRatingView;

/**
 * getRoot returns the ConstraintLayout typed as View; use rootView when layout-specific calls are
 * needed.
 */
public final class ItemSearchMerchantResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView addressTextView;

  @NonNull
  public final Button bookNowButton;

  @NonNull
  public final ImageView merchantImageView;

  @NonNull
  public final TextView merchantNameTextView;

  @NonNull
  public final TextView openTextView;

  @NonNull
  public final MerchantRatingView ratingView;

  @NonNull
  public final Button viewMenuButton;

  /**
   * Four TextViews and two Buttons are positional. bookNowButton comes before viewMenuButton, and
   * swapping them compiles but wires actions to the wrong button.
   */
  public ItemSearchMerchantResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressTextView, @NonNull Button bookNowButton,
      @NonNull ImageView merchantImageView, @NonNull TextView merchantNameTextView,
      @NonNull TextView openTextView, @NonNull MerchantRatingView ratingView,
      @NonNull Button viewMenuButton) {
    this.rootView = rootView;
    this.addressTextView = addressTextView;
    this.bookNowButton = bookNowButton;
    this.merchantImageView = merchantImageView;
    this.merchantNameTextView = merchantNameTextView;
    this.openTextView = openTextView;
    this.ratingView = ratingView;
    this.viewMenuButton = viewMenuButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
