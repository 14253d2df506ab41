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
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.cylerix.mobile.android.R;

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

  /**
   * Inflate a new view hierarchy from {@code res/layout/fragment_merchant_detail.xml} with no parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The new instantiated {@code FragmentMerchantDetailBinding}.
   */
  @NonNull
  public static FragmentMerchantDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/fragment_merchant_detail.xml}. {@code parent} supplies the
   * layout params; the root is added to it only when {@code attachToParent} is true. Throw
   * {@link NullPointerException} if a required view is missing.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent whose layout params the root takes, may be null.
   * @param attachToParent Whether the root is added to {@code parent}.
   * @return The new instantiated {@code FragmentMerchantDetailBinding}.
   */
  @NonNull
  public static FragmentMerchantDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    final View root = inflater.inflate(R.layout.fragment_merchant_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an already inflated view to the returned {@code FragmentMerchantDetailBinding}. Throw {@link NullPointerException} if a required view is missing.
   * The root must be a {@code CoordinatorLayout}, or the cast throws {@link ClassCastException}.
   *
   * @param view The view being bound.
   * @return The new instantiated {@code FragmentMerchantDetailBinding}.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public static FragmentMerchantDetailBinding bind(@NonNull View view) {
    // The root view is itself the coordinatorLayout view, so it fills both the root and the
    // coordinatorLayout argument. The cast runs before any lookup.
    final CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view;

    @SuppressWarnings("RedundantSuppression")
    @NonNull int id;

    // id always holds the last lookup tried, so the exception reports the first missing view.
    missingId: {
      id = R.id.appBarLayout;
      final AppBarLayout appBarLayout = (AppBarLayout) view.findViewById(id);
      if (appBarLayout == null) {break missingId;}

      id = R.id.collapsingToolbar;
      final CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) view.findViewById(id);
      if (collapsingToolbar == null) {break missingId;}

      id = R.id.merchantContent;
      final ConstraintLayout merchantContent = (ConstraintLayout) view.findViewById(id);
      if (merchantContent == null) {break missingId;}

      id = R.id.merchantDetailTabs;
      final TabLayout merchantDetailTabs = (TabLayout) view.findViewById(id);
      if (merchantDetailTabs == null) {break missingId;}

      id = R.id.merchantDetailTabsPager;
      final ViewPager merchantDetailTabsPager = (ViewPager) view.findViewById(id);
      if (merchantDetailTabsPager == null) {break missingId;}

      id = R.id.merchantHeader;
      final MerchantDetailsHeaderView merchantHeader = (MerchantDetailsHeaderView) view.findViewById(id);
      if (merchantHeader == null) {break missingId;}

      id = R.id.merchantImage;
      final ImageView merchantImage = (ImageView) view.findViewById(id);
      if (merchantImage == null) {break missingId;}

      id = R.id.merchantLogo;
      final ImageView merchantLogo = (ImageView) view.findViewById(id);
      if (merchantLogo == null) {break missingId;}

      id = R.id.toolbar;
      final MaterialToolbar toolbar = (MaterialToolbar) view.findViewById(id);
      if (toolbar == null) {break missingId;}

      return new FragmentMerchantDetailBinding(coordinatorLayout, appBarLayout, collapsingToolbar, coordinatorLayout, merchantContent, merchantDetailTabs, merchantDetailTabsPager, merchantHeader, merchantImage, merchantLogo, toolbar);
    }
    @NonNull final String resName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
