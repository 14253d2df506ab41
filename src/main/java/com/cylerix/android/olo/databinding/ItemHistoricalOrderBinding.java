package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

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
}
