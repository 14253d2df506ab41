package com.cylerix.mobile.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class IncludeOfferRedeemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The three step TextViews are taken but not stored. Callers get only the root ConstraintLayout.
   */
  public IncludeOfferRedeemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView stepOneView, @NonNull TextView stepTwoView,
      @NonNull TextView stepThreeView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
