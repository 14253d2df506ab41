package com.cylerix.mobile.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.cylerix.mobile.android.views.SearchView;

/**
 * getRoot returns the LinearLayout root. The error and loading containers passed to the
 * constructor are not fields, so they are reachable only under rootView.
 */
public final class FragmentMyMembershipsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  /**
   * A ViewSwitcher shows one child at a time. This binding does not choose which child is shown.
   */
  @NonNull
  public final ViewSwitcher viewSwitcher;

  /**
   * Fields are final and set once. A fresh binding is needed whenever the views are inflated
   * again.
   */
  public FragmentMyMembershipsBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout errorContainer,
      @NonNull TextView descriptionTextView, @NonNull LinearLayout loadingContainer,
      @NonNull RecyclerView recyclerView, @NonNull SearchView searchView,
      @NonNull SwipeRefreshLayout swipeToRefresh, @NonNull ViewSwitcher viewSwitcher) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.descriptionTextView = descriptionTextView;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
    this.swipeToRefresh = swipeToRefresh;
    this.viewSwitcher = viewSwitcher;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
