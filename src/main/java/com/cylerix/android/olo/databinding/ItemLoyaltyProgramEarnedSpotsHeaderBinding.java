package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cylerix.sdk.ui.widget.loyalty.SpotsView;

/**
 * Has the same shape as the new-balance and welcome header bindings, but is a distinct type built
 * around a SpotsView.
 */
public final class ItemLoyaltyProgramEarnedSpotsHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SpotsView spotsView;

  public ItemLoyaltyProgramEarnedSpotsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull SpotsView spotsView) {
    this.rootView = rootView;
    this.spotsView = spotsView;
  }

  /**
   * Returns the LinearLayout root, not spotsView.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
