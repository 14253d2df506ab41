package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cylerix.android.design.MessageView;
import com.cylerix.android.design.PaymentListItemView;
import com.cylerix.android.design.TwoLineListItemView;

/**
 * Holds the views of the delivery checkout summary screen. Every field is assigned once in the
 * constructor and cannot be reassigned, so a binding always points at the views it was built with.
 */
public final class FragmentCheckoutDeliverySummaryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckoutSummaryBottomCardBinding bottomLayout;

  @NonNull
  public final TwoLineListItemView contactView;

  @NonNull
  public final TwoLineListItemView deliveryAddressView;

  @NonNull
  public final TwoLineListItemView deliveryMethodView;

  @NonNull
  public final TwoLineListItemView deliveryTimeView;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final MessageView merchantMessageView;

  @NonNull
  public final TwoLineListItemView noteView;

  @NonNull
  public final PaymentListItemView paymentView;

  /**
   * Arguments are positional, and four of them share the type TwoLineListItemView. Swapping any
   * two still compiles but binds the wrong row, so the order must follow the field list.
   */
  public FragmentCheckoutDeliverySummaryBinding(@NonNull LinearLayout rootView,
      @NonNull CheckoutSummaryBottomCardBinding bottomLayout,
      @NonNull TwoLineListItemView contactView, @NonNull TwoLineListItemView deliveryAddressView,
      @NonNull TwoLineListItemView deliveryMethodView,
      @NonNull TwoLineListItemView deliveryTimeView, @NonNull LinearLayout layoutContainer,
      @NonNull MessageView merchantMessageView, @NonNull TwoLineListItemView noteView,
      @NonNull PaymentListItemView paymentView, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.contactView = contactView;
    this.deliveryAddressView = deliveryAddressView;
    this.deliveryMethodView = deliveryMethodView;
    this.deliveryTimeView = deliveryTimeView;
    this.layoutContainer = layoutContainer;
    this.merchantMessageView = merchantMessageView;
    this.noteView = noteView;
    this.paymentView = paymentView;
  }

  @NonNull
  @Override
  public View getRoot() {
    // The whole layout is exposed through this one root, as the ViewBinding contract requires.
    return rootView;
  }
}
