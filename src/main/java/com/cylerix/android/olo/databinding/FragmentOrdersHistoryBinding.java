package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.cylerix.android.view.ContentErrorViewFlipper;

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
}
