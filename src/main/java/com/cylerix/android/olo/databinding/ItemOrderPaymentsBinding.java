package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cylerix.android.design.PaymentListItemView;

/**
 * View used to show order payments information list.
 */
public final class ItemOrderPaymentsBinding implements ViewBinding {
  /**
   * Root layout holding the divider and the payments row.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Divider view exposed so callers can set its visibility.
   */
  @NonNull
  public final View informationDivider;

  /**
   * Row that lists the order's payments.
   */
  @NonNull
  public final PaymentListItemView orderPayments;

  public ItemOrderPaymentsBinding(@NonNull LinearLayout rootView,
      @NonNull View informationDivider, @NonNull PaymentListItemView orderPayments) {
    this.rootView = rootView;
    this.informationDivider = informationDivider;
    this.orderPayments = orderPayments;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
