package com.cylerix.mobile.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cylerix.mobile.android.views.MerchantRatingView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.cylerix.mobile.android.R;

/**
 * getRoot returns the ConstraintLayout typed as View; use rootView when layout-specific calls are
 * needed.
 */
public final class ItemSearchMerchantResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView addressTextView;

  @NonNull
  public final Button bookNowButton;

  @NonNull
  public final ImageView merchantImageView;

  @NonNull
  public final TextView merchantNameTextView;

  @NonNull
  public final TextView openTextView;

  @NonNull
  public final MerchantRatingView ratingView;

  @NonNull
  public final Button viewMenuButton;

  /**
   * Four TextViews and two Buttons are positional. bookNowButton comes before viewMenuButton, and
   * swapping them compiles but wires actions to the wrong button.
   */
  public ItemSearchMerchantResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressTextView, @NonNull Button bookNowButton,
      @NonNull ImageView merchantImageView, @NonNull TextView merchantNameTextView,
      @NonNull TextView openTextView, @NonNull MerchantRatingView ratingView,
      @NonNull Button viewMenuButton) {
    this.rootView = rootView;
    this.addressTextView = addressTextView;
    this.bookNowButton = bookNowButton;
    this.merchantImageView = merchantImageView;
    this.merchantNameTextView = merchantNameTextView;
    this.openTextView = openTextView;
    this.ratingView = ratingView;
    this.viewMenuButton = viewMenuButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/item_search_merchant_result.xml} with no parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The new instantiated {@code ItemSearchMerchantResultBinding}.
   */
  @NonNull
  public static ItemSearchMerchantResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/item_search_merchant_result.xml}. {@code parent} supplies the
   * layout params; the root is added to it only when {@code attachToParent} is true. Throw
   * {@link NullPointerException} if a required view is missing.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent whose layout params the root takes, may be null.
   * @param attachToParent Whether the root is added to {@code parent}.
   * @return The new instantiated {@code ItemSearchMerchantResultBinding}.
   */
  @NonNull
  public static ItemSearchMerchantResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    final View root = inflater.inflate(R.layout.item_search_merchant_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an already inflated view to the returned {@code ItemSearchMerchantResultBinding}. Throw {@link NullPointerException} if a required view is missing.
   * The root must be a {@code ConstraintLayout}, or the cast throws {@link ClassCastException}.
   *
   * @param view The view being bound.
   * @return The new instantiated {@code ItemSearchMerchantResultBinding}.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public static ItemSearchMerchantResultBinding bind(@NonNull View view) {
    @SuppressWarnings("RedundantSuppression")
    @NonNull int id;

    // id always holds the last lookup tried, so the exception reports the first missing view.
    missingId: {
      id = R.id.addressTextView;
      final TextView addressTextView = (TextView) view.findViewById(id);
      if (addressTextView == null) {break missingId;}

      id = R.id.bookNowButton;
      final Button bookNowButton = (Button) view.findViewById(id);
      if (bookNowButton == null) {break missingId;}

      id = R.id.merchantImageView;
      final ImageView merchantImageView = (ImageView) view.findViewById(id);
      if (merchantImageView == null) {break missingId;}

      id = R.id.merchantNameTextView;
      final TextView merchantNameTextView = (TextView) view.findViewById(id);
      if (merchantNameTextView == null) {break missingId;}

      id = R.id.openTextView;
      final TextView openTextView = (TextView) view.findViewById(id);
      if (openTextView == null) {break missingId;}

      id = R.id.ratingView;
      final MerchantRatingView ratingView = (MerchantRatingView) view.findViewById(id);
      if (ratingView == null) {break missingId;}

      id = R.id.viewMenuButton;
      final Button viewMenuButton = (Button) view.findViewById(id);
      if (viewMenuButton == null) {break missingId;}

      return new ItemSearchMerchantResultBinding((ConstraintLayout) view, addressTextView, bookNowButton, merchantImageView, merchantNameTextView, openTextView, ratingView, viewMenuButton);
    }
    @NonNull final String resName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
