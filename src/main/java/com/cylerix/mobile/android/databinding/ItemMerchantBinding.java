package com.cylerix.mobile.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.cylerix.mobile.android.views.MerchantRatingView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.cylerix.mobile.android.R;

public final class ItemMerchantBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView businessLogo;

  @NonNull
  public final TextView businessNameTextView;

  @NonNull
  public final TextView businessesItemRewardsNumber;

  @NonNull
  public final TextView dealsCountTextView;

  @NonNull
  public final MerchantRatingView ratingView;

  @NonNull
  public final TextView spotsTextView;

  /**
   * All seven arguments are kept. The three TextViews after businessLogo are positional, so their
   * order alone decides which holds the name, the rewards number and the deals count. A mix-up
   * still compiles.
   */
  public ItemMerchantBinding(@NonNull CardView rootView, @NonNull ImageView businessLogo,
      @NonNull TextView businessNameTextView, @NonNull TextView businessesItemRewardsNumber,
      @NonNull TextView dealsCountTextView, @NonNull MerchantRatingView ratingView,
      @NonNull TextView spotsTextView) {
    this.rootView = rootView;
    this.businessLogo = businessLogo;
    this.businessNameTextView = businessNameTextView;
    this.businessesItemRewardsNumber = businessesItemRewardsNumber;
    this.dealsCountTextView = dealsCountTextView;
    this.ratingView = ratingView;
    this.spotsTextView = spotsTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/item_merchant.xml} with no parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The new instantiated {@code ItemMerchantBinding}.
   */
  @NonNull
  public static ItemMerchantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/item_merchant.xml}. {@code parent} supplies the
   * layout params; the root is added to it only when {@code attachToParent} is true. Throw
   * {@link NullPointerException} if a required view is missing.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent whose layout params the root takes, may be null.
   * @param attachToParent Whether the root is added to {@code parent}.
   * @return The new instantiated {@code ItemMerchantBinding}.
   */
  @NonNull
  public static ItemMerchantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    final View root = inflater.inflate(R.layout.item_merchant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an already inflated view to the returned {@code ItemMerchantBinding}. Throw {@link NullPointerException} if a required view is missing.
   * The root must be a {@code CardView}, or the cast throws {@link ClassCastException}.
   *
   * @param view The view being bound.
   * @return The new instantiated {@code ItemMerchantBinding}.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public static ItemMerchantBinding bind(@NonNull View view) {
    @SuppressWarnings("RedundantSuppression")
    @NonNull int id;

    // id always holds the last lookup tried, so the exception reports the first missing view.
    missingId: {
      id = R.id.businessLogo;
      final ImageView businessLogo = (ImageView) view.findViewById(id);
      if (businessLogo == null) {break missingId;}

      id = R.id.businessNameTextView;
      final TextView businessNameTextView = (TextView) view.findViewById(id);
      if (businessNameTextView == null) {break missingId;}

      id = R.id.businessesItemRewardsNumber;
      final TextView businessesItemRewardsNumber = (TextView) view.findViewById(id);
      if (businessesItemRewardsNumber == null) {break missingId;}

      id = R.id.dealsCountTextView;
      final TextView dealsCountTextView = (TextView) view.findViewById(id);
      if (dealsCountTextView == null) {break missingId;}

      id = R.id.ratingView;
      final MerchantRatingView ratingView = (MerchantRatingView) view.findViewById(id);
      if (ratingView == null) {break missingId;}

      id = R.id.spotsTextView;
      final TextView spotsTextView = (TextView) view.findViewById(id);
      if (spotsTextView == null) {break missingId;}

      return new ItemMerchantBinding((CardView) view, businessLogo, businessNameTextView, businessesItemRewardsNumber, dealsCountTextView, ratingView, spotsTextView);
    }
    @NonNull final String resName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
