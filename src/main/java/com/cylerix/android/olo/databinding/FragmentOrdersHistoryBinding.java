package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.cylerix.android.view.ContentErrorViewFlipper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.cylerix.android.olo.R;

public final class FragmentOrdersHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ContentErrorViewFlipper contentErrorViewFlipper;

  @NonNull
  public final RecyclerView orderHistoryRecycler;

  @NonNull
  public final Toolbar orderHistoryToolbar;

  /**
   * orderHistoryAppBar is accepted without a field. The other three views are kept.
   */
  public FragmentOrdersHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ContentErrorViewFlipper contentErrorViewFlipper, @NonNull AppBarLayout orderHistoryAppBar,
      @NonNull RecyclerView orderHistoryRecycler, @NonNull Toolbar orderHistoryToolbar) {
    this.rootView = rootView;
    this.contentErrorViewFlipper = contentErrorViewFlipper;
    this.orderHistoryRecycler = orderHistoryRecycler;
    this.orderHistoryToolbar = orderHistoryToolbar;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/fragment_orders_history.xml} with no parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The new instantiated {@code FragmentOrdersHistoryBinding}.
   */
  @NonNull
  public static FragmentOrdersHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/fragment_orders_history.xml}. {@code parent} supplies the
   * layout params; the root is added to it only when {@code attachToParent} is true. Throw
   * {@link NullPointerException} if a required view is missing.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent whose layout params the root takes, may be null.
   * @param attachToParent Whether the root is added to {@code parent}.
   * @return The new instantiated {@code FragmentOrdersHistoryBinding}.
   */
  @NonNull
  public static FragmentOrdersHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    final View root = inflater.inflate(R.layout.fragment_orders_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an already inflated view to the returned {@code FragmentOrdersHistoryBinding}. Throw {@link NullPointerException} if a required view is missing.
   * The root must be a {@code LinearLayout}, or the cast throws {@link ClassCastException}.
   *
   * @param view The view being bound.
   * @return The new instantiated {@code FragmentOrdersHistoryBinding}.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public static FragmentOrdersHistoryBinding bind(@NonNull View view) {
    @SuppressWarnings("RedundantSuppression")
    @NonNull int id;

    // id always holds the last lookup tried, so the exception reports the first missing view.
    missingId: {
      id = R.id.contentErrorViewFlipper;
      final ContentErrorViewFlipper contentErrorViewFlipper = (ContentErrorViewFlipper) view.findViewById(id);
      if (contentErrorViewFlipper == null) {break missingId;}

      id = R.id.orderHistoryAppBar;
      final AppBarLayout orderHistoryAppBar = (AppBarLayout) view.findViewById(id);
      if (orderHistoryAppBar == null) {break missingId;}

      id = R.id.orderHistoryRecycler;
      final RecyclerView orderHistoryRecycler = (RecyclerView) view.findViewById(id);
      if (orderHistoryRecycler == null) {break missingId;}

      id = R.id.orderHistoryToolbar;
      final Toolbar orderHistoryToolbar = (Toolbar) view.findViewById(id);
      if (orderHistoryToolbar == null) {break missingId;}

      return new FragmentOrdersHistoryBinding((LinearLayout) view, contentErrorViewFlipper, orderHistoryAppBar, orderHistoryRecycler, orderHistoryToolbar);
    }
    @NonNull final String resName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
