package com.cylerix.mobile.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.cylerix.mobile.android.views.MerchantRatingView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.cylerix.mobile.android.R;

/**
 * rootView and merchantContainer are both MaterialCardView, so only their position tells them
 * apart.
 */
public final class ViewMerchantDealsBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final LinearLayout dealsContainer;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final MaterialCardView merchantContainer;

  @NonNull
  public final TextView merchantNameTextView;

  @NonNull
  public final MerchantRatingView ratingView;

  /**
   * The first and fourth parameters share the type MaterialCardView. Swapping them compiles but
   * stores the wrong card as rootView.
   */
  public ViewMerchantDealsBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout dealsContainer, @NonNull ImageView logoImageView,
      @NonNull MaterialCardView merchantContainer, @NonNull TextView merchantNameTextView,
      @NonNull MerchantRatingView ratingView) {
    this.rootView = rootView;
    this.dealsContainer = dealsContainer;
    this.logoImageView = logoImageView;
    this.merchantContainer = merchantContainer;
    this.merchantNameTextView = merchantNameTextView;
    this.ratingView = ratingView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/view_merchant_deals.xml} with no parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The new instantiated {@code ViewMerchantDealsBinding}.
   */
  @NonNull
  public static ViewMerchantDealsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/view_merchant_deals.xml}. {@code parent} supplies the
   * layout params; the root is added to it only when {@code attachToParent} is true. Throw
   * {@link NullPointerException} if a required view is missing.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent whose layout params the root takes, may be null.
   * @param attachToParent Whether the root is added to {@code parent}.
   * @return The new instantiated {@code ViewMerchantDealsBinding}.
   */
  @NonNull
  public static ViewMerchantDealsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    final View root = inflater.inflate(R.layout.view_merchant_deals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an already inflated view to the returned {@code ViewMerchantDealsBinding}. Throw {@link NullPointerException} if a required view is missing.
   * The root must be a {@code MaterialCardView}, or the cast throws {@link ClassCastException}.
   *
   * @param view The view being bound.
   * @return The new instantiated {@code ViewMerchantDealsBinding}.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public static ViewMerchantDealsBinding bind(@NonNull View view) {
    @SuppressWarnings("RedundantSuppression")
    @NonNull int id;

    // id always holds the last lookup tried, so the exception reports the first missing view.
    missingId: {
      id = R.id.dealsContainer;
      final LinearLayout dealsContainer = (LinearLayout) view.findViewById(id);
      if (dealsContainer == null) {break missingId;}

      id = R.id.logoImageView;
      final ImageView logoImageView = (ImageView) view.findViewById(id);
      if (logoImageView == null) {break missingId;}

      id = R.id.merchantContainer;
      final MaterialCardView merchantContainer = (MaterialCardView) view.findViewById(id);
      if (merchantContainer == null) {break missingId;}

      id = R.id.merchantNameTextView;
      final TextView merchantNameTextView = (TextView) view.findViewById(id);
      if (merchantNameTextView == null) {break missingId;}

      id = R.id.ratingView;
      final MerchantRatingView ratingView = (MerchantRatingView) view.findViewById(id);
      if (ratingView == null) {break missingId;}

      return new ViewMerchantDealsBinding((MaterialCardView) view, dealsContainer, logoImageView, merchantContainer, merchantNameTextView, ratingView);
    }
    @NonNull final String resName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
