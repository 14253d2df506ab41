package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Fields are the summary list and the toolbar, both final and set only in the constructor.
 */
public final class FragmentTotalSummaryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView summaryRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  public FragmentTotalSummaryBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull RecyclerView summaryRecyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.summaryRecyclerView = summaryRecyclerView;
    this.toolbar = toolbar;
  }

  /**
   * Returns the root LinearLayout, not the toolbar.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
