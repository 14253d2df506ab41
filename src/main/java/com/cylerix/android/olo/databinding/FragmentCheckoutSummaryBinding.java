package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds the checkout summary screen: a toolbar and tab row held in an AppBarLayout, plus a
 * FragmentContainerView. That container hosts a fragment rather than fixed child views.
 */
public final class FragmentCheckoutSummaryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final TabLayout tabsLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The toolbar and tab row are bound directly here as well as their AppBarLayout parent, so
   * callers need not look them up inside it.
   */
  public FragmentCheckoutSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FragmentContainerView fragmentContainerView,
      @NonNull TabLayout tabsLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.fragmentContainerView = fragmentContainerView;
    this.tabsLayout = tabsLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }
}
