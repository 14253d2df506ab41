package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding for the order details screen. Only the receipt text, reorder button, toolbar and list
 * are kept as fields.
 */
public final class FragmentOrderHistoryDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView orderHistoryDetailsEmailReceipt;

  @NonNull
  public final Button orderHistoryDetailsReorder;

  @NonNull
  public final androidx.appcompat.widget.Toolbar orderHistoryDetailsToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * detailsFooter and appBar are accepted but not stored, so code holding this binding cannot
   * reach either of them.
   */
  public FragmentOrderHistoryDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout detailsFooter, @NonNull AppBarLayout appBar,
      @NonNull TextView orderHistoryDetailsEmailReceipt,
      @NonNull Button orderHistoryDetailsReorder,
      @NonNull androidx.appcompat.widget.Toolbar orderHistoryDetailsToolbar,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.orderHistoryDetailsEmailReceipt = orderHistoryDetailsEmailReceipt;
    this.orderHistoryDetailsReorder = orderHistoryDetailsReorder;
    this.orderHistoryDetailsToolbar = orderHistoryDetailsToolbar;
    this.recyclerView = recyclerView;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }
}
