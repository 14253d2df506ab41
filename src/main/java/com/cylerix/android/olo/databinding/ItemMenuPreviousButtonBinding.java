package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Previous order button item.
 */
public final class ItemMenuPreviousButtonBinding implements ViewBinding {
  /**
   * Button root returned by getRoot.
   */
  @NonNull
  public final Button rootView;

  /**
   * Button exposed so callers can attach its click listener.
   */
  @NonNull
  public final Button menuPreviousOrder;

  public ItemMenuPreviousButtonBinding(@NonNull Button rootView,
      @NonNull Button menuPreviousOrder) {
    this.rootView = rootView;
    this.menuPreviousOrder = menuPreviousOrder;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
