package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cylerix.sdk.ui.widget.loyalty.SpotsView;

/**
 * Has the same shape as the other spots header bindings, but is a distinct type wrapping a
 * SpotsView.
 */
public final class ItemLoyaltyProgramWelcomeHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SpotsView spotsView;

  public ItemLoyaltyProgramWelcomeHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull SpotsView spotsView) {
    this.rootView = rootView;
    this.spotsView = spotsView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
