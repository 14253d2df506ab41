package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the receipt summary. totalSummaryLabelValue is a FrameLayout, and the value itself
 * is the TextView totalSummaryValue.
 */
public final class FragmentReceiptStatusBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View bagDivider;

  @NonNull
  public final RecyclerView receiptRecyclerView;

  @NonNull
  public final FrameLayout totalSummaryLabelValue;

  @NonNull
  public final TextView totalSummaryValue;

  /**
   * receiptText and summaryText get no field. Both are TextViews, like totalSummaryValue, so their
   * positions matter.
   */
  public FragmentReceiptStatusBinding(@NonNull LinearLayout rootView, @NonNull View bagDivider,
      @NonNull RecyclerView receiptRecyclerView, @NonNull TextView receiptText,
      @NonNull TextView summaryText, @NonNull FrameLayout totalSummaryLabelValue,
      @NonNull TextView totalSummaryValue) {
    this.rootView = rootView;
    this.bagDivider = bagDivider;
    this.receiptRecyclerView = receiptRecyclerView;
    this.totalSummaryLabelValue = totalSummaryLabelValue;
    this.totalSummaryValue = totalSummaryValue;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }
}
