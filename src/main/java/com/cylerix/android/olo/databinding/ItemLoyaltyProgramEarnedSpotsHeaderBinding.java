package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cylerix.sdk.ui.widget.loyalty.SpotsView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.cylerix.android.olo.R;

/**
 * Has the same shape as the new-balance and welcome header bindings, but is a distinct type built
 * around a SpotsView.
 */
public final class ItemLoyaltyProgramEarnedSpotsHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SpotsView spotsView;

  public ItemLoyaltyProgramEarnedSpotsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull SpotsView spotsView) {
    this.rootView = rootView;
    this.spotsView = spotsView;
  }

  /**
   * Returns the LinearLayout root, not spotsView.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/item_loyalty_program_earned_spots_header.xml} with no parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The new instantiated {@code ItemLoyaltyProgramEarnedSpotsHeaderBinding}.
   */
  @NonNull
  public static ItemLoyaltyProgramEarnedSpotsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/item_loyalty_program_earned_spots_header.xml}. {@code parent} supplies the
   * layout params; the root is added to it only when {@code attachToParent} is true. Throw
   * {@link NullPointerException} if a required view is missing.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent whose layout params the root takes, may be null.
   * @param attachToParent Whether the root is added to {@code parent}.
   * @return The new instantiated {@code ItemLoyaltyProgramEarnedSpotsHeaderBinding}.
   */
  @NonNull
  public static ItemLoyaltyProgramEarnedSpotsHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    final View root = inflater.inflate(R.layout.item_loyalty_program_earned_spots_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an already inflated view to the returned {@code ItemLoyaltyProgramEarnedSpotsHeaderBinding}. Throw {@link NullPointerException} if a required view is missing.
   * The root must be a {@code LinearLayout}, or the cast throws {@link ClassCastException}.
   *
   * @param view The view being bound.
   * @return The new instantiated {@code ItemLoyaltyProgramEarnedSpotsHeaderBinding}.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public static ItemLoyaltyProgramEarnedSpotsHeaderBinding bind(@NonNull View view) {
    @SuppressWarnings("RedundantSuppression")
    @NonNull int id;

    // id always holds the last lookup tried, so the exception reports the first missing view.
    missingId: {
      id = R.id.spotsView;
      final SpotsView spotsView = (SpotsView) view.findViewById(id);
      if (spotsView == null) {break missingId;}

      return new ItemLoyaltyProgramEarnedSpotsHeaderBinding((LinearLayout) view, spotsView);
    }
    @NonNull final String resName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
