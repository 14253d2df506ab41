package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.cylerix.android.olo.R;

/**
 * Card row for a past order. The CardView is the root, and orderHistoryItemContainer is a separate
 * LinearLayout field.
 */
public final class ItemHistoricalOrderBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final LinearLayout orderHistoryItemContainer;

  @NonNull
  public final TextView orderHistoryItemDate;

  @NonNull
  public final TextView orderHistoryItemPrice;

  /**
   * The reorder and view-details buttons are separate fields, so each needs its own listener.
   */
  @NonNull
  public final Button orderHistoryItemReorderButton;

  @NonNull
  public final TextView orderHistoryItemType;

  @NonNull
  public final Button orderHistoryItemViewDetailsButton;

  @NonNull
  public final TextView orderHistoryItemViewMore;

  public ItemHistoricalOrderBinding(@NonNull CardView rootView,
      @NonNull LinearLayout orderHistoryItemContainer, @NonNull TextView orderHistoryItemDate,
      @NonNull TextView orderHistoryItemPrice, @NonNull Button orderHistoryItemReorderButton,
      @NonNull TextView orderHistoryItemType,
      @NonNull Button orderHistoryItemViewDetailsButton,
      @NonNull TextView orderHistoryItemViewMore) {
    this.rootView = rootView;
    this.orderHistoryItemContainer = orderHistoryItemContainer;
    this.orderHistoryItemDate = orderHistoryItemDate;
    this.orderHistoryItemPrice = orderHistoryItemPrice;
    this.orderHistoryItemReorderButton = orderHistoryItemReorderButton;
    this.orderHistoryItemType = orderHistoryItemType;
    this.orderHistoryItemViewDetailsButton = orderHistoryItemViewDetailsButton;
    this.orderHistoryItemViewMore = orderHistoryItemViewMore;
  }

  /**
   * Returns the CardView, so the card is the view a list attaches for each row.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/item_historical_order.xml} with no parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The new instantiated {@code ItemHistoricalOrderBinding}.
   */
  @NonNull
  public static ItemHistoricalOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/item_historical_order.xml}. {@code parent} supplies the
   * layout params; the root is added to it only when {@code attachToParent} is true. Throw
   * {@link NullPointerException} if a required view is missing.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent whose layout params the root takes, may be null.
   * @param attachToParent Whether the root is added to {@code parent}.
   * @return The new instantiated {@code ItemHistoricalOrderBinding}.
   */
  @NonNull
  public static ItemHistoricalOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    final View root = inflater.inflate(R.layout.item_historical_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an already inflated view to the returned {@code ItemHistoricalOrderBinding}. Throw {@link NullPointerException} if a required view is missing.
   * The root must be a {@code CardView}, or the cast throws {@link ClassCastException}.
   *
   * @param view The view being bound.
   * @return The new instantiated {@code ItemHistoricalOrderBinding}.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public static ItemHistoricalOrderBinding bind(@NonNull View view) {
    @SuppressWarnings("RedundantSuppression")
    @NonNull int id;

    // id always holds the last lookup tried, so the exception reports the first missing view.
    missingId: {
      id = R.id.orderHistoryItemContainer;
      final LinearLayout orderHistoryItemContainer = (LinearLayout) view.findViewById(id);
      if (orderHistoryItemContainer == null) {break missingId;}

      id = R.id.orderHistoryItemDate;
      final TextView orderHistoryItemDate = (TextView) view.findViewById(id);
      if (orderHistoryItemDate == null) {break missingId;}

      id = R.id.orderHistoryItemPrice;
      final TextView orderHistoryItemPrice = (TextView) view.findViewById(id);
      if (orderHistoryItemPrice == null) {break missingId;}

      id = R.id.orderHistoryItemReorderButton;
      final Button orderHistoryItemReorderButton = (Button) view.findViewById(id);
      if (orderHistoryItemReorderButton == null) {break missingId;}

      id = R.id.orderHistoryItemType;
      final TextView orderHistoryItemType = (TextView) view.findViewById(id);
      if (orderHistoryItemType == null) {break missingId;}

      id = R.id.orderHistoryItemViewDetailsButton;
      final Button orderHistoryItemViewDetailsButton = (Button) view.findViewById(id);
      if (orderHistoryItemViewDetailsButton == null) {break missingId;}

      id = R.id.orderHistoryItemViewMore;
      final TextView orderHistoryItemViewMore = (TextView) view.findViewById(id);
      if (orderHistoryItemViewMore == null) {break missingId;}

      return new ItemHistoricalOrderBinding((CardView) view, orderHistoryItemContainer, orderHistoryItemDate, orderHistoryItemPrice, orderHistoryItemReorderButton, orderHistoryItemType, orderHistoryItemViewDetailsButton, orderHistoryItemViewMore);
    }
    @NonNull final String resName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
