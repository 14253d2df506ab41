package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cylerix.android.design.MessageView;
import com.cylerix.android.design.PaymentListItemView;
import com.cylerix.android.design.TwoLineListItemView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.cylerix.android.olo.R;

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

  /**
   * Inflate a new view hierarchy from {@code res/layout/fragment_checkout_pickup_summary.xml} with no parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The new instantiated {@code FragmentCheckoutPickupSummaryBinding}.
   */
  @NonNull
  public static FragmentCheckoutPickupSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/fragment_checkout_pickup_summary.xml}. {@code parent} supplies the
   * layout params; the root is added to it only when {@code attachToParent} is true. Throw
   * {@link NullPointerException} if a required view is missing.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent whose layout params the root takes, may be null.
   * @param attachToParent Whether the root is added to {@code parent}.
   * @return The new instantiated {@code FragmentCheckoutPickupSummaryBinding}.
   */
  @NonNull
  public static FragmentCheckoutPickupSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    final View root = inflater.inflate(R.layout.fragment_checkout_pickup_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an already inflated view to the returned {@code FragmentCheckoutPickupSummaryBinding}. Throw {@link NullPointerException} if a required view is missing.
   * The root must be a {@code LinearLayout}, or the cast throws {@link ClassCastException}.
   *
   * @param view The view being bound.
   * @return The new instantiated {@code FragmentCheckoutPickupSummaryBinding}.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public static FragmentCheckoutPickupSummaryBinding bind(@NonNull View view) {
    @SuppressWarnings("RedundantSuppression")
    @NonNull int id;

    // id always holds the last lookup tried, so the exception reports the first missing view.
    missingId: {
      id = R.id.bottomLayout;
      final View bottomLayout = view.findViewById(id);
      if (bottomLayout == null) {break missingId;}
      final CheckoutSummaryBottomCardBinding binding_bottomLayout = CheckoutSummaryBottomCardBinding.bind(bottomLayout);

      id = R.id.contactView;
      final TwoLineListItemView contactView = (TwoLineListItemView) view.findViewById(id);
      if (contactView == null) {break missingId;}

      id = R.id.layoutContainer;
      final LinearLayout layoutContainer = (LinearLayout) view.findViewById(id);
      if (layoutContainer == null) {break missingId;}

      id = R.id.merchantMessageView;
      final MessageView merchantMessageView = (MessageView) view.findViewById(id);
      if (merchantMessageView == null) {break missingId;}

      id = R.id.noteView;
      final TwoLineListItemView noteView = (TwoLineListItemView) view.findViewById(id);
      if (noteView == null) {break missingId;}

      id = R.id.paymentView;
      final PaymentListItemView paymentView = (PaymentListItemView) view.findViewById(id);
      if (paymentView == null) {break missingId;}

      id = R.id.pickupAddressView;
      final TwoLineListItemView pickupAddressView = (TwoLineListItemView) view.findViewById(id);
      if (pickupAddressView == null) {break missingId;}

      id = R.id.pickupTimeView;
      final TwoLineListItemView pickupTimeView = (TwoLineListItemView) view.findViewById(id);
      if (pickupTimeView == null) {break missingId;}

      id = R.id.scrollView;
      final ScrollView scrollView = (ScrollView) view.findViewById(id);
      if (scrollView == null) {break missingId;}

      return new FragmentCheckoutPickupSummaryBinding((LinearLayout) view, binding_bottomLayout, contactView, layoutContainer, merchantMessageView, noteView, paymentView, pickupAddressView, pickupTimeView, scrollView);
    }
    @NonNull final String resName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
