package com.cylerix.mobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class ItemNoDealsBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  public ItemNoDealsBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
