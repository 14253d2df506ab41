package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.cylerix.android.olo.R;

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

  /**
   * Inflate a new view hierarchy from {@code res/layout/fragment_rewards_status.xml} with no parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The new instantiated {@code FragmentRewardsStatusBinding}.
   */
  @NonNull
  public static FragmentRewardsStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/fragment_rewards_status.xml}. {@code parent} supplies the
   * layout params; the root is added to it only when {@code attachToParent} is true. Throw
   * {@link NullPointerException} if a required view is missing.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent whose layout params the root takes, may be null.
   * @param attachToParent Whether the root is added to {@code parent}.
   * @return The new instantiated {@code FragmentRewardsStatusBinding}.
   */
  @NonNull
  public static FragmentRewardsStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    final View root = inflater.inflate(R.layout.fragment_rewards_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an already inflated view to the returned {@code FragmentRewardsStatusBinding}. Throw {@link NullPointerException} if a required view is missing.
   * The root must be a {@code LinearLayout}, or the cast throws {@link ClassCastException}.
   *
   * @param view The view being bound.
   * @return The new instantiated {@code FragmentRewardsStatusBinding}.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public static FragmentRewardsStatusBinding bind(@NonNull View view) {
    @SuppressWarnings("RedundantSuppression")
    @NonNull int id;

    // id always holds the last lookup tried, so the exception reports the first missing view.
    missingId: {
      id = R.id.balance;
      final TextView balance = (TextView) view.findViewById(id);
      if (balance == null) {break missingId;}

      id = R.id.balanceMessage;
      final TextView balanceMessage = (TextView) view.findViewById(id);
      if (balanceMessage == null) {break missingId;}

      id = R.id.joinUsContainer;
      final View joinUsContainer = view.findViewById(id);
      if (joinUsContainer == null) {break missingId;}
      final JoinLoyaltyBinding binding_joinUsContainer = JoinLoyaltyBinding.bind(joinUsContainer);

      id = R.id.joinUsContainerStub;
      final LinearLayout joinUsContainerStub = (LinearLayout) view.findViewById(id);
      if (joinUsContainerStub == null) {break missingId;}

      return new FragmentRewardsStatusBinding((LinearLayout) view, balance, balanceMessage, binding_joinUsContainer, joinUsContainerStub);
    }
    @NonNull final String resName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
