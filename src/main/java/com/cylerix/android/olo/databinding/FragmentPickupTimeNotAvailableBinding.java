package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cylerix.android.design.MessageView;

/**
 * Binding for the "pickup time not available" screen. Only the change button is exposed.
 */
public final class FragmentPickupTimeNotAvailableBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button changePickupTimeButton;

  /**
   * pickupTimeUnavailableView is accepted but gets no field.
   */
  public FragmentPickupTimeNotAvailableBinding(@NonNull LinearLayout rootView,
      @NonNull Button changePickupTimeButton, @NonNull MessageView pickupTimeUnavailableView) {
    this.rootView = rootView;
    this.changePickupTimeButton = changePickupTimeButton;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }
}
