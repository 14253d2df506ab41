package com.cylerix.mobile.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.cylerix.mobile.android.R;

/**
 * dealTitleTextView is typed AppCompatTextView while validityTextView is a plain TextView.
 */
public final class ViewMerchantDealItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView dealTitleTextView;

  @NonNull
  public final TextView validityTextView;

  /**
   * The ImageView comes first, then the title, then validity. The two text views differ in static
   * type only.
   */
  public ViewMerchantDealItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bookingIconImageView, @NonNull AppCompatTextView dealTitleTextView,
      @NonNull TextView validityTextView) {
    this.rootView = rootView;
    this.dealTitleTextView = dealTitleTextView;
    this.validityTextView = validityTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/view_merchant_deal_item.xml} with no parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The new instantiated {@code ViewMerchantDealItemBinding}.
   */
  @NonNull
  public static ViewMerchantDealItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/view_merchant_deal_item.xml}. {@code parent} supplies the
   * layout params; the root is added to it only when {@code attachToParent} is true. Throw
   * {@link NullPointerException} if a required view is missing.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent whose layout params the root takes, may be null.
   * @param attachToParent Whether the root is added to {@code parent}.
   * @return The new instantiated {@code ViewMerchantDealItemBinding}.
   */
  @NonNull
  public static ViewMerchantDealItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    final View root = inflater.inflate(R.layout.view_merchant_deal_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an already inflated view to the returned {@code ViewMerchantDealItemBinding}. Throw {@link NullPointerException} if a required view is missing.
   * The root must be a {@code ConstraintLayout}, or the cast throws {@link ClassCastException}.
   *
   * @param view The view being bound.
   * @return The new instantiated {@code ViewMerchantDealItemBinding}.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public static ViewMerchantDealItemBinding bind(@NonNull View view) {
    @SuppressWarnings("RedundantSuppression")
    @NonNull int id;

    // id always holds the last lookup tried, so the exception reports the first missing view.
    missingId: {
      id = R.id.bookingIconImageView;
      final ImageView bookingIconImageView = (ImageView) view.findViewById(id);
      if (bookingIconImageView == null) {break missingId;}

      id = R.id.dealTitleTextView;
      final AppCompatTextView dealTitleTextView = (AppCompatTextView) view.findViewById(id);
      if (dealTitleTextView == null) {break missingId;}

      id = R.id.validityTextView;
      final TextView validityTextView = (TextView) view.findViewById(id);
      if (validityTextView == null) {break missingId;}

      return new ViewMerchantDealItemBinding((ConstraintLayout) view, bookingIconImageView, dealTitleTextView, validityTextView);
    }
    @NonNull final String resName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
