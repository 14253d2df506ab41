package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.cylerix.android.olo.R;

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

  /**
   * Inflate a new view hierarchy from {@code res/layout/fragment_checkout_summary.xml} with no parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The new instantiated {@code FragmentCheckoutSummaryBinding}.
   */
  @NonNull
  public static FragmentCheckoutSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/fragment_checkout_summary.xml}. {@code parent} supplies the
   * layout params; the root is added to it only when {@code attachToParent} is true. Throw
   * {@link NullPointerException} if a required view is missing.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent whose layout params the root takes, may be null.
   * @param attachToParent Whether the root is added to {@code parent}.
   * @return The new instantiated {@code FragmentCheckoutSummaryBinding}.
   */
  @NonNull
  public static FragmentCheckoutSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    final View root = inflater.inflate(R.layout.fragment_checkout_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an already inflated view to the returned {@code FragmentCheckoutSummaryBinding}. Throw {@link NullPointerException} if a required view is missing.
   * The root must be a {@code LinearLayout}, or the cast throws {@link ClassCastException}.
   *
   * @param view The view being bound.
   * @return The new instantiated {@code FragmentCheckoutSummaryBinding}.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public static FragmentCheckoutSummaryBinding bind(@NonNull View view) {
    @SuppressWarnings("RedundantSuppression")
    @NonNull int id;

    // id always holds the last lookup tried, so the exception reports the first missing view.
    missingId: {
      id = R.id.appBarLayout;
      final AppBarLayout appBarLayout = (AppBarLayout) view.findViewById(id);
      if (appBarLayout == null) {break missingId;}

      id = R.id.fragmentContainerView;
      final FragmentContainerView fragmentContainerView = (FragmentContainerView) view.findViewById(id);
      if (fragmentContainerView == null) {break missingId;}

      id = R.id.tabsLayout;
      final TabLayout tabsLayout = (TabLayout) view.findViewById(id);
      if (tabsLayout == null) {break missingId;}

      id = R.id.toolbar;
      final Toolbar toolbar = (Toolbar) view.findViewById(id);
      if (toolbar == null) {break missingId;}

      return new FragmentCheckoutSummaryBinding((LinearLayout) view, appBarLayout, fragmentContainerView, tabsLayout, toolbar);
    }
    @NonNull final String resName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
