package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds a layout whose only exposed view is its LinearLayout root.
 */
public final class AccountBenefitsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public AccountBenefitsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
