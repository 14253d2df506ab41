package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the redeem-reward layout. Every field is final and set only in the
 * constructor, so a binding cannot be pointed at other views later.
 */
public final class FragmentRedeemRewardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final Button gotItButton;

  @NonNull
  public final Button notNowButton;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final Button redeemButton;

  @NonNull
  public final TextView titleTextView;

  public FragmentRedeemRewardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonContainer, @NonNull TextView descriptionTextView,
      @NonNull Button gotItButton, @NonNull Button notNowButton, @NonNull ProgressBar progressView,
      @NonNull Button redeemButton, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.descriptionTextView = descriptionTextView;
    this.gotItButton = gotItButton;
    this.notNowButton = notNowButton;
    this.progressView = progressView;
    this.redeemButton = redeemButton;
    this.titleTextView = titleTextView;
  }

  /**
   * Returns the LinearLayout passed as rootView, not buttonContainer.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
