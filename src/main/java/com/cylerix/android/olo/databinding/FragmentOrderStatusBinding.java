package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.cylerix.android.design.SpotsButton;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.cylerix.android.olo.R;

/**
 * Binding for the order status screen with tabs, a toolbar and a merchant profile area.
 */
public final class FragmentOrderStatusBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button goToMerchantProfileButton;

  @NonNull
  public final SpotsButton loyaltyButton;

  @NonNull
  public final FrameLayout merchantProfileContainer;

  @NonNull
  public final TabLayout tabsLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The FragmentContainerView argument is named button but is not a Button, and it gets no field.
   * goToMerchantProfileButton is the only plain Button kept.
   */
  public FragmentOrderStatusBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView button, @NonNull Button goToMerchantProfileButton,
      @NonNull SpotsButton loyaltyButton, @NonNull FrameLayout merchantProfileContainer,
      @NonNull TabLayout tabsLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.goToMerchantProfileButton = goToMerchantProfileButton;
    this.loyaltyButton = loyaltyButton;
    this.merchantProfileContainer = merchantProfileContainer;
    this.tabsLayout = tabsLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/fragment_order_status.xml} with no parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The new instantiated {@code FragmentOrderStatusBinding}.
   */
  @NonNull
  public static FragmentOrderStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/fragment_order_status.xml}. {@code parent} supplies the
   * layout params; the root is added to it only when {@code attachToParent} is true. Throw
   * {@link NullPointerException} if a required view is missing.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent whose layout params the root takes, may be null.
   * @param attachToParent Whether the root is added to {@code parent}.
   * @return The new instantiated {@code FragmentOrderStatusBinding}.
   */
  @NonNull
  public static FragmentOrderStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    final View root = inflater.inflate(R.layout.fragment_order_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an already inflated view to the returned {@code FragmentOrderStatusBinding}. Throw {@link NullPointerException} if a required view is missing.
   * The root must be a {@code LinearLayout}, or the cast throws {@link ClassCastException}.
   *
   * @param view The view being bound.
   * @return The new instantiated {@code FragmentOrderStatusBinding}.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public static FragmentOrderStatusBinding bind(@NonNull View view) {
    @SuppressWarnings("RedundantSuppression")
    @NonNull int id;

    // id always holds the last lookup tried, so the exception reports the first missing view.
    missingId: {
      id = R.id.fragmentContainerView;
      final FragmentContainerView button = (FragmentContainerView) view.findViewById(id);
      if (button == null) {break missingId;}

      id = R.id.goToMerchantProfileButton;
      final Button goToMerchantProfileButton = (Button) view.findViewById(id);
      if (goToMerchantProfileButton == null) {break missingId;}

      id = R.id.loyaltyButton;
      final SpotsButton loyaltyButton = (SpotsButton) view.findViewById(id);
      if (loyaltyButton == null) {break missingId;}

      id = R.id.merchantProfileContainer;
      final FrameLayout merchantProfileContainer = (FrameLayout) view.findViewById(id);
      if (merchantProfileContainer == null) {break missingId;}

      id = R.id.tabsLayout;
      final TabLayout tabsLayout = (TabLayout) view.findViewById(id);
      if (tabsLayout == null) {break missingId;}

      id = R.id.toolbar;
      final Toolbar toolbar = (Toolbar) view.findViewById(id);
      if (toolbar == null) {break missingId;}

      return new FragmentOrderStatusBinding((LinearLayout) view, button, goToMerchantProfileButton, loyaltyButton, merchantProfileContainer, tabsLayout, toolbar);
    }
    @NonNull final String resName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
