package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.cylerix.android.olo.R;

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

  /**
   * Inflate a new view hierarchy from {@code res/layout/fragment_receipt_status.xml} with no parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The new instantiated {@code FragmentReceiptStatusBinding}.
   */
  @NonNull
  public static FragmentReceiptStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/fragment_receipt_status.xml}. {@code parent} supplies the
   * layout params; the root is added to it only when {@code attachToParent} is true. Throw
   * {@link NullPointerException} if a required view is missing.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent whose layout params the root takes, may be null.
   * @param attachToParent Whether the root is added to {@code parent}.
   * @return The new instantiated {@code FragmentReceiptStatusBinding}.
   */
  @NonNull
  public static FragmentReceiptStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    final View root = inflater.inflate(R.layout.fragment_receipt_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an already inflated view to the returned {@code FragmentReceiptStatusBinding}. Throw {@link NullPointerException} if a required view is missing.
   * The root must be a {@code LinearLayout}, or the cast throws {@link ClassCastException}.
   *
   * @param view The view being bound.
   * @return The new instantiated {@code FragmentReceiptStatusBinding}.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public static FragmentReceiptStatusBinding bind(@NonNull View view) {
    @SuppressWarnings("RedundantSuppression")
    @NonNull int id;

    // id always holds the last lookup tried, so the exception reports the first missing view.
    missingId: {
      id = R.id.bagDivider;
      final View bagDivider = (View) view.findViewById(id);
      if (bagDivider == null) {break missingId;}

      id = R.id.receiptRecyclerView;
      final RecyclerView receiptRecyclerView = (RecyclerView) view.findViewById(id);
      if (receiptRecyclerView == null) {break missingId;}

      id = R.id.receiptText;
      final TextView receiptText = (TextView) view.findViewById(id);
      if (receiptText == null) {break missingId;}

      id = R.id.summaryText;
      final TextView summaryText = (TextView) view.findViewById(id);
      if (summaryText == null) {break missingId;}

      id = R.id.totalSummaryLabelValue;
      final FrameLayout totalSummaryLabelValue = (FrameLayout) view.findViewById(id);
      if (totalSummaryLabelValue == null) {break missingId;}

      id = R.id.totalSummaryValue;
      final TextView totalSummaryValue = (TextView) view.findViewById(id);
      if (totalSummaryValue == null) {break missingId;}

      return new FragmentReceiptStatusBinding((LinearLayout) view, bagDivider, receiptRecyclerView, receiptText, summaryText, totalSummaryLabelValue, totalSummaryValue);
    }
    @NonNull final String resName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
