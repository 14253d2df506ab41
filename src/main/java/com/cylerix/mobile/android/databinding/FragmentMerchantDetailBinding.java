package com.cylerix.mobile.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.cylerix.mobile.android.views.MerchantDetailsHeaderView;

/**
 * rootView and coordinatorLayout are both CoordinatorLayouts passed separately. getRoot always
 * returns rootView, never coordinatorLayout.
 */
public final class FragmentMerchantDetailBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TabLayout merchantDetailTabs;

  @NonNull
  public final ViewPager merchantDetailTabsPager;

  @NonNull
  public final MerchantDetailsHeaderView merchantHeader;

  @NonNull
  public final ImageView merchantImage;

  @NonNull
  public final ImageView merchantLogo;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Eleven views come in, but only eight are kept as fields. The app bar, collapsing toolbar and
   * content layout can't be reached through this binding. merchantImage and merchantLogo are
   * adjacent ImageViews, so argument order alone decides which field holds which.
   */
  public FragmentMerchantDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ConstraintLayout merchantContent,
      @NonNull TabLayout merchantDetailTabs, @NonNull ViewPager merchantDetailTabsPager,
      @NonNull MerchantDetailsHeaderView merchantHeader, @NonNull ImageView merchantImage,
      @NonNull ImageView merchantLogo, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.merchantDetailTabs = merchantDetailTabs;
    this.merchantDetailTabsPager = merchantDetailTabsPager;
    this.merchantHeader = merchantHeader;
    this.merchantImage = merchantImage;
    this.merchantLogo = merchantLogo;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
