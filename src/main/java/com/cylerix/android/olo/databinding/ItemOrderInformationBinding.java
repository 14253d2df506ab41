package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cylerix.android.design.TwoLineListItemView;

/**
 * View used to show order information.
 */
public final class ItemOrderInformationBinding implements ViewBinding {
  /**
   * Root layout holding the divider and the information row.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Divider view exposed so callers can set its visibility per row.
   */
  @NonNull
  public final View informationDivider;

  /**
   * Two-line row showing the order information.
   */
  @NonNull
  public final TwoLineListItemView orderInformation;

  public ItemOrderInformationBinding(@NonNull LinearLayout rootView,
      @NonNull View informationDivider, @NonNull TwoLineListItemView orderInformation) {
    this.rootView = rootView;
    this.informationDivider = informationDivider;
    this.orderInformation = orderInformation;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
