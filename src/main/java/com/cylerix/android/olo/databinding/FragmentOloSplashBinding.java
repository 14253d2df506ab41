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
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.cylerix.android.olo.R;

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

  /**
   * Inflate a new view hierarchy from {@code res/layout/fragment_olo_splash.xml} with no parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The new instantiated {@code FragmentOloSplashBinding}.
   */
  @NonNull
  public static FragmentOloSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/fragment_olo_splash.xml}. {@code parent} supplies the
   * layout params; the root is added to it only when {@code attachToParent} is true. Throw
   * {@link NullPointerException} if a required view is missing.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent whose layout params the root takes, may be null.
   * @param attachToParent Whether the root is added to {@code parent}.
   * @return The new instantiated {@code FragmentOloSplashBinding}.
   */
  @NonNull
  public static FragmentOloSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    final View root = inflater.inflate(R.layout.fragment_olo_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an already inflated view to the returned {@code FragmentOloSplashBinding}. Throw {@link NullPointerException} if a required view is missing.
   * The root must be a {@code ContentErrorViewFlipper}, or the cast throws {@link ClassCastException}.
   *
   * @param view The view being bound.
   * @return The new instantiated {@code FragmentOloSplashBinding}.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public static FragmentOloSplashBinding bind(@NonNull View view) {
    // The root view is itself the contentErrorViewFlipper view, so it fills both the root and the
    // contentErrorViewFlipper argument. The cast runs before any lookup.
    final ContentErrorViewFlipper contentErrorViewFlipper = (ContentErrorViewFlipper) view;

    @SuppressWarnings("RedundantSuppression")
    @NonNull int id;

    // id always holds the last lookup tried, so the exception reports the first missing view.
    missingId: {
      id = R.id.buyEGiftCardsButton;
      final Button buyEGiftCardsButton = (Button) view.findViewById(id);
      if (buyEGiftCardsButton == null) {break missingId;}

      id = R.id.card;
      final CardView card = (CardView) view.findViewById(id);
      if (card == null) {break missingId;}

      id = R.id.contentView;
      final ConstraintLayout contentView = (ConstraintLayout) view.findViewById(id);
      if (contentView == null) {break missingId;}

      id = R.id.divider;
      final View divider = (View) view.findViewById(id);
      if (divider == null) {break missingId;}

      id = R.id.loadingView;
      final View loadingView = (View) view.findViewById(id);
      if (loadingView == null) {break missingId;}

      id = R.id.logoImageView;
      final ImageView logoImageView = (ImageView) view.findViewById(id);
      if (logoImageView == null) {break missingId;}

      id = R.id.logoImageViewBg;
      final ShapeableImageView logoImageViewBg = (ShapeableImageView) view.findViewById(id);
      if (logoImageViewBg == null) {break missingId;}

      id = R.id.maxOrderDisclaimerTextView;
      final TextView maxOrderDisclaimerTextView = (TextView) view.findViewById(id);
      if (maxOrderDisclaimerTextView == null) {break missingId;}

      id = R.id.merchantBackgroundImageView;
      final ImageView merchantBackgroundImageView = (ImageView) view.findViewById(id);
      if (merchantBackgroundImageView == null) {break missingId;}

      id = R.id.messageDescriptionTextView;
      final TextView messageDescriptionTextView = (TextView) view.findViewById(id);
      if (messageDescriptionTextView == null) {break missingId;}

      id = R.id.messageTitleTextView;
      final TextView messageTitleTextView = (TextView) view.findViewById(id);
      if (messageTitleTextView == null) {break missingId;}

      id = R.id.orderNowButton;
      final Button orderNowButton = (Button) view.findViewById(id);
      if (orderNowButton == null) {break missingId;}

      id = R.id.shadowImageView;
      final ImageView shadowImageView = (ImageView) view.findViewById(id);
      if (shadowImageView == null) {break missingId;}

      id = R.id.titleTextView;
      final TextView titleTextView = (TextView) view.findViewById(id);
      if (titleTextView == null) {break missingId;}

      id = R.id.toolbar;
      final androidx.appcompat.widget.Toolbar toolbar = (androidx.appcompat.widget.Toolbar) view.findViewById(id);
      if (toolbar == null) {break missingId;}

      return new FragmentOloSplashBinding(contentErrorViewFlipper, buyEGiftCardsButton, card, contentErrorViewFlipper, contentView, divider, loadingView, logoImageView, logoImageViewBg, maxOrderDisclaimerTextView, merchantBackgroundImageView, messageDescriptionTextView, messageTitleTextView, orderNowButton, shadowImageView, titleTextView, toolbar);
    }
    @NonNull final String resName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
