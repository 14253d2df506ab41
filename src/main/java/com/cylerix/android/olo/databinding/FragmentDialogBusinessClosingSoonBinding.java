package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the closing-soon dialog. Both choices, order now and schedule for later, are plain
 * Buttons, so only the constructor argument order decides which field gets which.
 */
public final class FragmentDialogBusinessClosingSoonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button placeOrderNowButton;

  @NonNull
  public final Button scheduleForLaterButton;

  @NonNull
  public final TextView titleTextView;

  public FragmentDialogBusinessClosingSoonBinding(@NonNull LinearLayout rootView,
      @NonNull Button placeOrderNowButton, @NonNull Button scheduleForLaterButton,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.placeOrderNowButton = placeOrderNowButton;
    this.scheduleForLaterButton = scheduleForLaterButton;
    this.titleTextView = titleTextView;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }
}
