package com.cylerix.mobile.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.cylerix.mobile.android.views.MerchantRatingView;

/**
 * The rating view field here is named merchantRatingView, not ratingView as in the other merchant
 * bindings.
 */
public final class ViewMerchantDetailsHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton bookNowButton;

  @NonNull
  public final ChipGroup categoryChipGroup;

  @NonNull
  public final AppCompatToggleButton joinButton;

  @NonNull
  public final TextView merchantNameTextView;

  @NonNull
  public final MerchantRatingView merchantRatingView;

  @NonNull
  public final AppCompatTextView spotsTextView;

  @NonNull
  public final MaterialButton viewMenuButton;

  /**
   * Ten positional parameters: bookNowButton (second) and viewMenuButton (last) are both
   * MaterialButton, and rootView shares LinearLayout with the fourth argument. Misordering either
   * pair compiles.
   */
  public ViewMerchantDetailsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton bookNowButton, @NonNull ChipGroup categoryChipGroup,
      @NonNull AppCompatToggleButton joinButton,
      @NonNull LinearLayout merchantDetailActionButtons, @NonNull TextView merchantNameTextView,
      @NonNull MerchantRatingView merchantRatingView, @NonNull ImageView spotsImageView,
      @NonNull AppCompatTextView spotsTextView, @NonNull MaterialButton viewMenuButton) {
    this.rootView = rootView;
    this.bookNowButton = bookNowButton;
    this.categoryChipGroup = categoryChipGroup;
    this.joinButton = joinButton;
    this.merchantNameTextView = merchantNameTextView;
    this.merchantRatingView = merchantRatingView;
    this.spotsTextView = spotsTextView;
    this.viewMenuButton = viewMenuButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
