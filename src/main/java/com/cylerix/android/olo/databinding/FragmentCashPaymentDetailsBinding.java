package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A layout for cash payment details.
 */
public final class FragmentCashPaymentDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The only child view exposed. The layout's root is kept separately in rootView.
   */
  @NonNull
  public final Button continueButton;

  public FragmentCashPaymentDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull Button continueButton) {
    this.rootView = rootView;
    this.continueButton = continueButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
