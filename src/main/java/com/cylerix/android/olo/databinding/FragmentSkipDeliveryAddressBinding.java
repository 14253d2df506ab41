package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the three address-choice buttons. Each is final and set only by the constructor, so
 * listeners attach to these exact instances.
 */
public final class FragmentSkipDeliveryAddressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button enterAddressButton;

  @NonNull
  public final Button skipAddressButton;

  @NonNull
  public final Button useCurrentLocationButton;

  public FragmentSkipDeliveryAddressBinding(@NonNull LinearLayout rootView,
      @NonNull Button enterAddressButton, @NonNull Button skipAddressButton,
      @NonNull Button useCurrentLocationButton) {
    this.rootView = rootView;
    this.enterAddressButton = enterAddressButton;
    this.skipAddressButton = skipAddressButton;
    this.useCurrentLocationButton = useCurrentLocationButton;
  }

  /**
   * Returns the root LinearLayout that contains the three buttons.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
