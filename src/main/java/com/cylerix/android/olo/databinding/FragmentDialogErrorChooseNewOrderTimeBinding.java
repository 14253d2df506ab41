package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the dialog asking for a new order time. Only the choose button and close control are
 * fields. The close control is an ImageView, not a Button.
 */
public final class FragmentDialogErrorChooseNewOrderTimeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button chooseAnotherTimeButton;

  @NonNull
  public final ImageView closeButton;

  public FragmentDialogErrorChooseNewOrderTimeBinding(@NonNull LinearLayout rootView,
      @NonNull Button chooseAnotherTimeButton, @NonNull ImageView closeButton,
      @NonNull TextView descriptionView, @NonNull ImageView iconImageView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.chooseAnotherTimeButton = chooseAnotherTimeButton;
    this.closeButton = closeButton;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }
}
