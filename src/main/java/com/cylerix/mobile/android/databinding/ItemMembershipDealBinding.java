package com.cylerix.mobile.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.cylerix.mobile.android.R;

public final class ItemMembershipDealBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView dealImageView;

  @NonNull
  public final TextView merchantNameTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView validityTextView;

  /**
   * validityText and validityTextView are both TextViews. Only the last argument is stored, as
   * validityTextView, and validityText is not kept. Passing them in the wrong order still compiles
   * and binds the wrong view.
   */
  public ItemMembershipDealBinding(@NonNull CardView rootView,
      @NonNull ImageView dealImageView, @NonNull TextView validityText,
      @NonNull TextView merchantNameTextView, @NonNull TextView titleTextView,
      @NonNull TextView validityTextView) {
    this.rootView = rootView;
    this.dealImageView = dealImageView;
    this.merchantNameTextView = merchantNameTextView;
    this.titleTextView = titleTextView;
    this.validityTextView = validityTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/item_membership_deal.xml} with no parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The new instantiated {@code ItemMembershipDealBinding}.
   */
  @NonNull
  public static ItemMembershipDealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/item_membership_deal.xml}. {@code parent} supplies the
   * layout params; the root is added to it only when {@code attachToParent} is true. Throw
   * {@link NullPointerException} if a required view is missing.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent whose layout params the root takes, may be null.
   * @param attachToParent Whether the root is added to {@code parent}.
   * @return The new instantiated {@code ItemMembershipDealBinding}.
   */
  @NonNull
  public static ItemMembershipDealBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    final View root = inflater.inflate(R.layout.item_membership_deal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an already inflated view to the returned {@code ItemMembershipDealBinding}. Throw {@link NullPointerException} if a required view is missing.
   * The root must be a {@code CardView}, or the cast throws {@link ClassCastException}.
   *
   * @param view The view being bound.
   * @return The new instantiated {@code ItemMembershipDealBinding}.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public static ItemMembershipDealBinding bind(@NonNull View view) {
    @SuppressWarnings("RedundantSuppression")
    @NonNull int id;

    // id always holds the last lookup tried, so the exception reports the first missing view.
    missingId: {
      id = R.id.dealImageView;
      final ImageView dealImageView = (ImageView) view.findViewById(id);
      if (dealImageView == null) {break missingId;}

      id = R.id.validityText;
      final TextView validityText = (TextView) view.findViewById(id);
      if (validityText == null) {break missingId;}

      id = R.id.merchantNameTextView;
      final TextView merchantNameTextView = (TextView) view.findViewById(id);
      if (merchantNameTextView == null) {break missingId;}

      id = R.id.titleTextView;
      final TextView titleTextView = (TextView) view.findViewById(id);
      if (titleTextView == null) {break missingId;}

      id = R.id.validityTextView;
      final TextView validityTextView = (TextView) view.findViewById(id);
      if (validityTextView == null) {break missingId;}

      return new ItemMembershipDealBinding((CardView) view, dealImageView, validityText, merchantNameTextView, titleTextView, validityTextView);
    }
    @NonNull final String resName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
