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
}
