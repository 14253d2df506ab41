package com.cylerix.mobile.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemLocationSearchCurrentLocationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * currentLocationTextView is taken but not stored. This binding exposes only its root.
   */
  public ItemLocationSearchCurrentLocationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView currentLocationTextView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
