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
 * Pickup counterpart of the delivery summary binding. It has the same bottom card, contact, note,
 * payment and merchant message views, with pickup address and time rows in place of the delivery
 * ones.
 */
public final class FragmentCheckoutPickupSummaryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckoutSummaryBottomCardBinding bottomLayout;

  @NonNull
  public final TwoLineListItemView contactView;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final MessageView merchantMessageView;

  @NonNull
  public final TwoLineListItemView noteView;

  @NonNull
  public final PaymentListItemView paymentView;

  @NonNull
  public final TwoLineListItemView pickupAddressView;

  @NonNull
  public final TwoLineListItemView pickupTimeView;

  /**
   * Four parameters are TwoLineListItemView and two are LinearLayout. Exchanging contactView and
   * pickupTimeView, for example, compiles without complaint, so keep the order matching the
   * fields.
   */
  public FragmentCheckoutPickupSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull CheckoutSummaryBottomCardBinding bottomLayout,
      @NonNull TwoLineListItemView contactView, @NonNull LinearLayout layoutContainer,
      @NonNull MessageView merchantMessageView, @NonNull TwoLineListItemView noteView,
      @NonNull PaymentListItemView paymentView, @NonNull TwoLineListItemView pickupAddressView,
      @NonNull TwoLineListItemView pickupTimeView, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.contactView = contactView;
    this.layoutContainer = layoutContainer;
    this.merchantMessageView = merchantMessageView;
    this.noteView = noteView;
    this.paymentView = paymentView;
    this.pickupAddressView = pickupAddressView;
    this.pickupTimeView = pickupTimeView;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }
}
