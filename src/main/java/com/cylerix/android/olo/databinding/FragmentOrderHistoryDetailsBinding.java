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
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.cylerix.android.olo.R;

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

  /**
   * Inflate a new view hierarchy from {@code res/layout/fragment_order_history_details.xml} with no parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The new instantiated {@code FragmentOrderHistoryDetailsBinding}.
   */
  @NonNull
  public static FragmentOrderHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/fragment_order_history_details.xml}. {@code parent} supplies the
   * layout params; the root is added to it only when {@code attachToParent} is true. Throw
   * {@link NullPointerException} if a required view is missing.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent whose layout params the root takes, may be null.
   * @param attachToParent Whether the root is added to {@code parent}.
   * @return The new instantiated {@code FragmentOrderHistoryDetailsBinding}.
   */
  @NonNull
  public static FragmentOrderHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    final View root = inflater.inflate(R.layout.fragment_order_history_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an already inflated view to the returned {@code FragmentOrderHistoryDetailsBinding}. Throw {@link NullPointerException} if a required view is missing.
   * The root must be a {@code LinearLayout}, or the cast throws {@link ClassCastException}.
   *
   * @param view The view being bound.
   * @return The new instantiated {@code FragmentOrderHistoryDetailsBinding}.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public static FragmentOrderHistoryDetailsBinding bind(@NonNull View view) {
    @SuppressWarnings("RedundantSuppression")
    @NonNull int id;

    // id always holds the last lookup tried, so the exception reports the first missing view.
    missingId: {
      id = R.id.detailsFooter;
      final ConstraintLayout detailsFooter = (ConstraintLayout) view.findViewById(id);
      if (detailsFooter == null) {break missingId;}

      id = R.id.appBar;
      final AppBarLayout appBar = (AppBarLayout) view.findViewById(id);
      if (appBar == null) {break missingId;}

      id = R.id.orderHistoryDetailsEmailReceipt;
      final TextView orderHistoryDetailsEmailReceipt = (TextView) view.findViewById(id);
      if (orderHistoryDetailsEmailReceipt == null) {break missingId;}

      id = R.id.orderHistoryDetailsReorder;
      final Button orderHistoryDetailsReorder = (Button) view.findViewById(id);
      if (orderHistoryDetailsReorder == null) {break missingId;}

      id = R.id.orderHistoryDetailsToolbar;
      final androidx.appcompat.widget.Toolbar orderHistoryDetailsToolbar = (androidx.appcompat.widget.Toolbar) view.findViewById(id);
      if (orderHistoryDetailsToolbar == null) {break missingId;}

      id = R.id.recyclerView;
      final RecyclerView recyclerView = (RecyclerView) view.findViewById(id);
      if (recyclerView == null) {break missingId;}

      return new FragmentOrderHistoryDetailsBinding((LinearLayout) view, detailsFooter, appBar, orderHistoryDetailsEmailReceipt, orderHistoryDetailsReorder, orderHistoryDetailsToolbar, recyclerView);
    }
    @NonNull final String resName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
