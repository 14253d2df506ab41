package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the dialog that proposes a new order time. The proposed time has its own TextView,
 * separate from the description, so either can be set alone.
 */
public final class FragmentDialogErrorSuggestedNewOrderTimeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button cancelOrderButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView newTimeTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Three TextView, two Button and two ImageView parameters share types. Exchanging confirm and
   * cancel compiles and swaps the dialog's answers.
   */
  public FragmentDialogErrorSuggestedNewOrderTimeBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancelOrderButton, @NonNull ImageView closeButton,
      @NonNull Button confirmButton, @NonNull TextView descriptionTextView,
      @NonNull ImageView iconImageView, @NonNull TextView newTimeTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.cancelOrderButton = cancelOrderButton;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.descriptionTextView = descriptionTextView;
    this.newTimeTextView = newTimeTextView;
    this.titleTextView = titleTextView;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }
}
