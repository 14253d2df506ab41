package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cylerix.android.design.PaymentListItemView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.cylerix.android.olo.R;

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

  /**
   * Inflate a new view hierarchy from {@code res/layout/item_order_payments.xml} with no parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The new instantiated {@code ItemOrderPaymentsBinding}.
   */
  @NonNull
  public static ItemOrderPaymentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/item_order_payments.xml}. {@code parent} supplies the
   * layout params; the root is added to it only when {@code attachToParent} is true. Throw
   * {@link NullPointerException} if a required view is missing.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent whose layout params the root takes, may be null.
   * @param attachToParent Whether the root is added to {@code parent}.
   * @return The new instantiated {@code ItemOrderPaymentsBinding}.
   */
  @NonNull
  public static ItemOrderPaymentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    final View root = inflater.inflate(R.layout.item_order_payments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an already inflated view to the returned {@code ItemOrderPaymentsBinding}. Throw {@link NullPointerException} if a required view is missing.
   * The root must be a {@code LinearLayout}, or the cast throws {@link ClassCastException}.
   *
   * @param view The view being bound.
   * @return The new instantiated {@code ItemOrderPaymentsBinding}.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public static ItemOrderPaymentsBinding bind(@NonNull View view) {
    @SuppressWarnings("RedundantSuppression")
    @NonNull int id;

    // id always holds the last lookup tried, so the exception reports the first missing view.
    missingId: {
      id = R.id.informationDivider;
      final View informationDivider = (View) view.findViewById(id);
      if (informationDivider == null) {break missingId;}

      id = R.id.orderPayments;
      final PaymentListItemView orderPayments = (PaymentListItemView) view.findViewById(id);
      if (orderPayments == null) {break missingId;}

      return new ItemOrderPaymentsBinding((LinearLayout) view, informationDivider, orderPayments);
    }
    @NonNull final String resName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
