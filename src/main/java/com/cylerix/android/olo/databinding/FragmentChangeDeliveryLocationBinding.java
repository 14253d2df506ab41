package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cylerix.android.design.MessageView;

/**
 * Change delivery location layout showing a warning, an address form and a button.
 */
public final class FragmentChangeDeliveryLocationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A plain LinearLayout. This binding exposes no individual address inputs, so callers reach them
   * through this container.
   */
  @NonNull
  public final LinearLayout addressFormLayout;

  @NonNull
  public final Button continueButton;

  /**
   * Shows the warning described in the class comment. Its text and visibility are set by the
   * caller.
   */
  @NonNull
  public final MessageView warningView;

  public FragmentChangeDeliveryLocationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addressFormLayout,
      @NonNull Button continueButton, @NonNull ScrollView scrollView,
      @NonNull MessageView warningView) {
    this.rootView = rootView;
    this.addressFormLayout = addressFormLayout;
    this.continueButton = continueButton;
    this.warningView = warningView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
