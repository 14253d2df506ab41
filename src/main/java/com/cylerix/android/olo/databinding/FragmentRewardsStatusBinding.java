package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * joinUsContainer is a nested binding, so its views are reached through it rather than through
 * fields on this class.
 */
public final class FragmentRewardsStatusBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView balance;

  @NonNull
  public final TextView balanceMessage;

  @NonNull
  public final JoinLoyaltyBinding joinUsContainer;

  public FragmentRewardsStatusBinding(@NonNull LinearLayout rootView, @NonNull TextView balance,
      @NonNull TextView balanceMessage, @NonNull JoinLoyaltyBinding joinUsContainer,
      @NonNull LinearLayout joinUsContainerStub) {
    this.rootView = rootView;
    this.balance = balance;
    this.balanceMessage = balanceMessage;
    this.joinUsContainer = joinUsContainer;
  }

  /**
   * Returns the root LinearLayout given to the constructor.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
