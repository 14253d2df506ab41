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
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.cylerix.mobile.android.R;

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

  /**
   * Inflate a new view hierarchy from {@code res/layout/fragment_my_memberships.xml} with no parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The new instantiated {@code FragmentMyMembershipsBinding}.
   */
  @NonNull
  public static FragmentMyMembershipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/fragment_my_memberships.xml}. {@code parent} supplies the
   * layout params; the root is added to it only when {@code attachToParent} is true. Throw
   * {@link NullPointerException} if a required view is missing.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent whose layout params the root takes, may be null.
   * @param attachToParent Whether the root is added to {@code parent}.
   * @return The new instantiated {@code FragmentMyMembershipsBinding}.
   */
  @NonNull
  public static FragmentMyMembershipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    final View root = inflater.inflate(R.layout.fragment_my_memberships, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an already inflated view to the returned {@code FragmentMyMembershipsBinding}. Throw {@link NullPointerException} if a required view is missing.
   * The root must be a {@code LinearLayout}, or the cast throws {@link ClassCastException}.
   *
   * @param view The view being bound.
   * @return The new instantiated {@code FragmentMyMembershipsBinding}.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public static FragmentMyMembershipsBinding bind(@NonNull View view) {
    @SuppressWarnings("RedundantSuppression")
    @NonNull int id;

    // id always holds the last lookup tried, so the exception reports the first missing view.
    missingId: {
      id = R.id.appBarLayout;
      final AppBarLayout appBarLayout = (AppBarLayout) view.findViewById(id);
      if (appBarLayout == null) {break missingId;}

      id = R.id.errorContainer;
      final LinearLayout errorContainer = (LinearLayout) view.findViewById(id);
      if (errorContainer == null) {break missingId;}

      id = R.id.descriptionTextView;
      final TextView descriptionTextView = (TextView) view.findViewById(id);
      if (descriptionTextView == null) {break missingId;}

      id = R.id.loadingContainer;
      final LinearLayout loadingContainer = (LinearLayout) view.findViewById(id);
      if (loadingContainer == null) {break missingId;}

      id = R.id.recyclerView;
      final RecyclerView recyclerView = (RecyclerView) view.findViewById(id);
      if (recyclerView == null) {break missingId;}

      id = R.id.searchView;
      final SearchView searchView = (SearchView) view.findViewById(id);
      if (searchView == null) {break missingId;}

      id = R.id.swipeToRefresh;
      final SwipeRefreshLayout swipeToRefresh = (SwipeRefreshLayout) view.findViewById(id);
      if (swipeToRefresh == null) {break missingId;}

      id = R.id.viewSwitcher;
      final ViewSwitcher viewSwitcher = (ViewSwitcher) view.findViewById(id);
      if (viewSwitcher == null) {break missingId;}

      return new FragmentMyMembershipsBinding((LinearLayout) view, appBarLayout, errorContainer, descriptionTextView, loadingContainer, recyclerView, searchView, swipeToRefresh, viewSwitcher);
    }
    @NonNull final String resName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
