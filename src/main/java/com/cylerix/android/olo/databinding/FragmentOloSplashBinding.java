package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.cylerix.android.view.ContentErrorViewFlipper;

/**
 * Holds the splash screen's views. Every field is final and set once in the constructor, so the
 * binding never switches which view it points to.
 */
public final class FragmentOloSplashBinding implements ViewBinding {
  @NonNull
  public final ContentErrorViewFlipper rootView;

  @NonNull
  public final Button buyEGiftCardsButton;

  @NonNull
  public final ContentErrorViewFlipper contentErrorViewFlipper;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final View divider;

  @NonNull
  public final View loadingView;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final ShapeableImageView logoImageViewBg;

  @NonNull
  public final TextView maxOrderDisclaimerTextView;

  @NonNull
  public final ImageView merchantBackgroundImageView;

  @NonNull
  public final TextView messageDescriptionTextView;

  @NonNull
  public final TextView messageTitleTextView;

  @NonNull
  public final Button orderNowButton;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * Arguments are positional and several share a type (two Buttons, three ImageViews, two
   * ContentErrorViewFlippers), so swapping a pair still compiles and binds the wrong view. card
   * and shadowImageView are taken in but get no field, so they cannot be reached through this
   * binding.
   */
  public FragmentOloSplashBinding(@NonNull ContentErrorViewFlipper rootView,
      @NonNull Button buyEGiftCardsButton, @NonNull CardView card,
      @NonNull ContentErrorViewFlipper contentErrorViewFlipper,
      @NonNull ConstraintLayout contentView, @NonNull View divider, @NonNull View loadingView,
      @NonNull ImageView logoImageView, @NonNull ShapeableImageView logoImageViewBg,
      @NonNull TextView maxOrderDisclaimerTextView, @NonNull ImageView merchantBackgroundImageView,
      @NonNull TextView messageDescriptionTextView, @NonNull TextView messageTitleTextView,
      @NonNull Button orderNowButton, @NonNull ImageView shadowImageView,
      @NonNull TextView titleTextView, @NonNull androidx.appcompat.widget.Toolbar toolbar) {
    this.rootView = rootView;
    this.buyEGiftCardsButton = buyEGiftCardsButton;
    this.contentErrorViewFlipper = contentErrorViewFlipper;
    this.contentView = contentView;
    this.divider = divider;
    this.loadingView = loadingView;
    this.logoImageView = logoImageView;
    this.logoImageViewBg = logoImageViewBg;
    this.maxOrderDisclaimerTextView = maxOrderDisclaimerTextView;
    this.merchantBackgroundImageView = merchantBackgroundImageView;
    this.messageDescriptionTextView = messageDescriptionTextView;
    this.messageTitleTextView = messageTitleTextView;
    this.orderNowButton = orderNowButton;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
  }

  /**
   * Returns rootView, not contentErrorViewFlipper, even though both have the same type.
   */
  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }
}
