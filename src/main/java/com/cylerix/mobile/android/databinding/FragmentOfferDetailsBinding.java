package com.cylerix.mobile.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Twelve of the fifteen constructor arguments are kept. The two Guidelines and imageView are not
 * stored and are reachable only under rootView.
 */
public final class FragmentOfferDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addMembershipButton;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView chipView;

  /**
   * This is a nested binding, not a View. Use its getRoot for the included layout. Only that root
   * is exposed, not the step views inside it.
   */
  @NonNull
  public final IncludeOfferRedeemBinding howToRedeemLayout;

  @NonNull
  public final TextView merchantAddressTextView;

  @NonNull
  public final ConstraintLayout merchantInfoContainer;

  @NonNull
  public final TextView merchantNameTextView;

  @NonNull
  public final ImageView offerDetailsLogo;

  @NonNull
  public final TextView offerNameTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView validityTextView;

  /**
   * Arguments are positional, and many share a type (ImageView, TextView, Guideline). The caller's
   * order alone decides which view each field holds, and a mix-up still compiles.
   */
  public FragmentOfferDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addMembershipButton, @NonNull ImageView backButton,
      @NonNull TextView chipView, @NonNull Guideline firstGuideline,
      @NonNull IncludeOfferRedeemBinding howToRedeemLayout, @NonNull ImageView imageView,
      @NonNull TextView merchantAddressTextView, @NonNull ConstraintLayout merchantInfoContainer,
      @NonNull TextView merchantNameTextView, @NonNull ImageView offerDetailsLogo,
      @NonNull TextView offerNameTextView, @NonNull ProgressBar progressBar,
      @NonNull Guideline secondGuideline, @NonNull TextView validityTextView) {
    this.rootView = rootView;
    this.addMembershipButton = addMembershipButton;
    this.backButton = backButton;
    this.chipView = chipView;
    this.howToRedeemLayout = howToRedeemLayout;
    this.merchantAddressTextView = merchantAddressTextView;
    this.merchantInfoContainer = merchantInfoContainer;
    this.merchantNameTextView = merchantNameTextView;
    this.offerDetailsLogo = offerDetailsLogo;
    this.offerNameTextView = offerNameTextView;
    this.progressBar = progressBar;
    this.validityTextView = validityTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
