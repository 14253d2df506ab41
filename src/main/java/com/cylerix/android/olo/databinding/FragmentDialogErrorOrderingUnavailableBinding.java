package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the ordering-unavailable dialog, rooted in a ConstraintLayout. descriptionLayout is a
 * FrameLayout, which stacks its children in one area. A ProgressBar is bound alongside it.
 */
public final class FragmentDialogErrorOrderingUnavailableBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button buyEGiftCardsButton;

  @NonNull
  public final Button cancelOrderButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final FrameLayout descriptionLayout;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final ProgressBar progressView;

  /**
   * There are two Button, two ImageView and two TextView parameters. Swapping buyEGiftCardsButton
   * and cancelOrderButton compiles and reverses the actions' targets.
   */
  public FragmentDialogErrorOrderingUnavailableBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buyEGiftCardsButton, @NonNull Button cancelOrderButton,
      @NonNull ImageView closeButton, @NonNull FrameLayout descriptionLayout,
      @NonNull TextView descriptionTextView, @NonNull ImageView iconImageView,
      @NonNull ProgressBar progressView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.buyEGiftCardsButton = buyEGiftCardsButton;
    this.cancelOrderButton = cancelOrderButton;
    this.closeButton = closeButton;
    this.descriptionLayout = descriptionLayout;
    this.descriptionTextView = descriptionTextView;
    this.progressView = progressView;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }
}
