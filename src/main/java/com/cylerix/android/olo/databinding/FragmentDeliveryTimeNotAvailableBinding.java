package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cylerix.android.design.MessageView;

/**
 * Binds the notice shown when the delivery time cannot be used. Apart from the root, the only
 * field is the button for choosing another time.
 */
public final class FragmentDeliveryTimeNotAvailableBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button changeDeliveryTimeButton;

  public FragmentDeliveryTimeNotAvailableBinding(@NonNull LinearLayout rootView,
      @NonNull Button changeDeliveryTimeButton, @NonNull MessageView warningView) {
    this.rootView = rootView;
    this.changeDeliveryTimeButton = changeDeliveryTimeButton;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }
}
