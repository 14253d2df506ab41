package com.cylerix.mobile.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.cylerix.mobile.android.views.MerchantRatingView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.cylerix.mobile.android.R;

/**
 * The rating view field here is named merchantRatingView, not ratingView as in the other merchant
 * bindings.
 */
public final class ViewMerchantDetailsHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton bookNowButton;

  @NonNull
  public final ChipGroup categoryChipGroup;

  @NonNull
  public final AppCompatToggleButton joinButton;

  @NonNull
  public final TextView merchantNameTextView;

  @NonNull
  public final MerchantRatingView merchantRatingView;

  @NonNull
  public final AppCompatTextView spotsTextView;

  @NonNull
  public final MaterialButton viewMenuButton;

  /**
   * Ten positional parameters: bookNowButton (second) and viewMenuButton (last) are both
   * MaterialButton, and rootView shares LinearLayout with the fourth argument. Misordering either
   * pair compiles.
   */
  public ViewMerchantDetailsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton bookNowButton, @NonNull ChipGroup categoryChipGroup,
      @NonNull AppCompatToggleButton joinButton,
      @NonNull LinearLayout merchantDetailActionButtons, @NonNull TextView merchantNameTextView,
      @NonNull MerchantRatingView merchantRatingView, @NonNull ImageView spotsImageView,
      @NonNull AppCompatTextView spotsTextView, @NonNull MaterialButton viewMenuButton) {
    this.rootView = rootView;
    this.bookNowButton = bookNowButton;
    this.categoryChipGroup = categoryChipGroup;
    this.joinButton = joinButton;
    this.merchantNameTextView = merchantNameTextView;
    this.merchantRatingView = merchantRatingView;
    this.spotsTextView = spotsTextView;
    this.viewMenuButton = viewMenuButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/view_merchant_details_header.xml} with no parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The new instantiated {@code ViewMerchantDetailsHeaderBinding}.
   */
  @NonNull
  public static ViewMerchantDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/view_merchant_details_header.xml}. {@code parent} supplies the
   * layout params; the root is added to it only when {@code attachToParent} is true. Throw
   * {@link NullPointerException} if a required view is missing.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent whose layout params the root takes, may be null.
   * @param attachToParent Whether the root is added to {@code parent}.
   * @return The new instantiated {@code ViewMerchantDetailsHeaderBinding}.
   */
  @NonNull
  public static ViewMerchantDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    final View root = inflater.inflate(R.layout.view_merchant_details_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an already inflated view to the returned {@code ViewMerchantDetailsHeaderBinding}. Throw {@link NullPointerException} if a required view is missing.
   * The root must be a {@code LinearLayout}, or the cast throws {@link ClassCastException}.
   *
   * @param view The view being bound.
   * @return The new instantiated {@code ViewMerchantDetailsHeaderBinding}.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public static ViewMerchantDetailsHeaderBinding bind(@NonNull View view) {
    @SuppressWarnings("RedundantSuppression")
    @NonNull int id;

    // id always holds the last lookup tried, so the exception reports the first missing view.
    missingId: {
      id = R.id.bookNowButton;
      final MaterialButton bookNowButton = (MaterialButton) view.findViewById(id);
      if (bookNowButton == null) {break missingId;}

      id = R.id.categoryChipGroup;
      final ChipGroup categoryChipGroup = (ChipGroup) view.findViewById(id);
      if (categoryChipGroup == null) {break missingId;}

      id = R.id.joinButton;
      final AppCompatToggleButton joinButton = (AppCompatToggleButton) view.findViewById(id);
      if (joinButton == null) {break missingId;}

      id = R.id.merchantDetailActionButtons;
      final LinearLayout merchantDetailActionButtons = (LinearLayout) view.findViewById(id);
      if (merchantDetailActionButtons == null) {break missingId;}

      id = R.id.merchantNameTextView;
      final TextView merchantNameTextView = (TextView) view.findViewById(id);
      if (merchantNameTextView == null) {break missingId;}

      id = R.id.merchantRatingView;
      final MerchantRatingView merchantRatingView = (MerchantRatingView) view.findViewById(id);
      if (merchantRatingView == null) {break missingId;}

      id = R.id.spotsImageView;
      final ImageView spotsImageView = (ImageView) view.findViewById(id);
      if (spotsImageView == null) {break missingId;}

      id = R.id.spotsTextView;
      final AppCompatTextView spotsTextView = (AppCompatTextView) view.findViewById(id);
      if (spotsTextView == null) {break missingId;}

      id = R.id.viewMenuButton;
      final MaterialButton viewMenuButton = (MaterialButton) view.findViewById(id);
      if (viewMenuButton == null) {break missingId;}

      return new ViewMerchantDetailsHeaderBinding((LinearLayout) view, bookNowButton, categoryChipGroup, joinButton, merchantDetailActionButtons, merchantNameTextView, merchantRatingView, spotsImageView, spotsTextView, viewMenuButton);
    }
    @NonNull final String resName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
