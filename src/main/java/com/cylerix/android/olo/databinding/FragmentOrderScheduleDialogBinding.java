package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the schedule dialog: an ASAP choice, a date and a time button, and a title.
 */
public final class FragmentOrderScheduleDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button asapButton;

  @NonNull
  public final Button orderDateButton;

  @NonNull
  public final Button orderTimeButton;

  @NonNull
  public final TextView titleTextView;

  /**
   * Four Buttons arrive in a row, so their order must be asap, cancel, date, time. cancelButton
   * gets no field.
   */
  public FragmentOrderScheduleDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button asapButton, @NonNull Button cancelButton,
      @NonNull Button orderDateButton, @NonNull Button orderTimeButton,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.asapButton = asapButton;
    this.orderDateButton = orderDateButton;
    this.orderTimeButton = orderTimeButton;
    this.titleTextView = titleTextView;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }
}
