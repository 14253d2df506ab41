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

  /**
   * Inflate a new view hierarchy from {@code res/layout/fragment_checkout_delivery_summary.xml} with no parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The new instantiated {@code FragmentCheckoutDeliverySummaryBinding}.
   */
  @NonNull
  public static FragmentCheckoutDeliverySummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/fragment_checkout_delivery_summary.xml}. {@code parent} supplies the
   * layout params; the root is added to it only when {@code attachToParent} is true. Throw
   * {@link NullPointerException} if a required view is missing.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent whose layout params the root takes, may be null.
   * @param attachToParent Whether the root is added to {@code parent}.
   * @return The new instantiated {@code FragmentCheckoutDeliverySummaryBinding}.
   */
  @NonNull
  public static FragmentCheckoutDeliverySummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    final View root = inflater.inflate(R.layout.fragment_checkout_delivery_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an already inflated view to the returned {@code FragmentCheckoutDeliverySummaryBinding}. Throw {@link NullPointerException} if a required view is missing.
   * The root must be a {@code LinearLayout}, or the cast throws {@link ClassCastException}.
   *
   * @param view The view being bound.
   * @return The new instantiated {@code FragmentCheckoutDeliverySummaryBinding}.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public static FragmentCheckoutDeliverySummaryBinding bind(@NonNull View view) {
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

      id = R.id.deliveryAddressView;
      final TwoLineListItemView deliveryAddressView = (TwoLineListItemView) view.findViewById(id);
      if (deliveryAddressView == null) {break missingId;}

      id = R.id.deliveryMethodView;
      final TwoLineListItemView deliveryMethodView = (TwoLineListItemView) view.findViewById(id);
      if (deliveryMethodView == null) {break missingId;}

      id = R.id.deliveryTimeView;
      final TwoLineListItemView deliveryTimeView = (TwoLineListItemView) view.findViewById(id);
      if (deliveryTimeView == null) {break missingId;}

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

      id = R.id.scrollView;
      final ScrollView scrollView = (ScrollView) view.findViewById(id);
      if (scrollView == null) {break missingId;}

      return new FragmentCheckoutDeliverySummaryBinding((LinearLayout) view, binding_bottomLayout, contactView, deliveryAddressView, deliveryMethodView, deliveryTimeView, layoutContainer, merchantMessageView, noteView, paymentView, scrollView);
    }
    @NonNull final String resName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
