package com.cylerix.mobile.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.cylerix.mobile.android.R;

/**
 * Twelve of the fifteen constructor arguments are kept. The two Guidelines and imageView are not
 * stored and are reachable only under rootView.
 */
public final class FragmentOfferDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addMembershipButton;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView chipView;

  /**
   * This is a nested binding, not a View. Use its getRoot for the included layout. Only that root
   * is exposed, not the step views inside it.
   */
  @NonNull
  public final IncludeOfferRedeemBinding howToRedeemLayout;

  @NonNull
  public final TextView merchantAddressTextView;

  @NonNull
  public final ConstraintLayout merchantInfoContainer;

  @NonNull
  public final TextView merchantNameTextView;

  @NonNull
  public final ImageView offerDetailsLogo;

  @NonNull
  public final TextView offerNameTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView validityTextView;

  /**
   * Arguments are positional, and many share a type (ImageView, TextView, Guideline). The caller's
   * order alone decides which view each field holds, and a mix-up still compiles.
   */
  public FragmentOfferDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addMembershipButton, @NonNull ImageView backButton,
      @NonNull TextView chipView, @NonNull Guideline firstGuideline,
      @NonNull IncludeOfferRedeemBinding howToRedeemLayout, @NonNull ImageView imageView,
      @NonNull TextView merchantAddressTextView, @NonNull ConstraintLayout merchantInfoContainer,
      @NonNull TextView merchantNameTextView, @NonNull ImageView offerDetailsLogo,
      @NonNull TextView offerNameTextView, @NonNull ProgressBar progressBar,
      @NonNull Guideline secondGuideline, @NonNull TextView validityTextView) {
    this.rootView = rootView;
    this.addMembershipButton = addMembershipButton;
    this.backButton = backButton;
    this.chipView = chipView;
    this.howToRedeemLayout = howToRedeemLayout;
    this.merchantAddressTextView = merchantAddressTextView;
    this.merchantInfoContainer = merchantInfoContainer;
    this.merchantNameTextView = merchantNameTextView;
    this.offerDetailsLogo = offerDetailsLogo;
    this.offerNameTextView = offerNameTextView;
    this.progressBar = progressBar;
    this.validityTextView = validityTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/fragment_offer_details.xml} with no parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The new instantiated {@code FragmentOfferDetailsBinding}.
   */
  @NonNull
  public static FragmentOfferDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/fragment_offer_details.xml}. {@code parent} supplies the
   * layout params; the root is added to it only when {@code attachToParent} is true. Throw
   * {@link NullPointerException} if a required view is missing.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent whose layout params the root takes, may be null.
   * @param attachToParent Whether the root is added to {@code parent}.
   * @return The new instantiated {@code FragmentOfferDetailsBinding}.
   */
  @NonNull
  public static FragmentOfferDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    final View root = inflater.inflate(R.layout.fragment_offer_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an already inflated view to the returned {@code FragmentOfferDetailsBinding}. Throw {@link NullPointerException} if a required view is missing.
   * The root must be a {@code ConstraintLayout}, or the cast throws {@link ClassCastException}.
   *
   * @param view The view being bound.
   * @return The new instantiated {@code FragmentOfferDetailsBinding}.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public static FragmentOfferDetailsBinding bind(@NonNull View view) {
    @SuppressWarnings("RedundantSuppression")
    @NonNull int id;

    // id always holds the last lookup tried, so the exception reports the first missing view.
    missingId: {
      id = R.id.addMembershipButton;
      final MaterialButton addMembershipButton = (MaterialButton) view.findViewById(id);
      if (addMembershipButton == null) {break missingId;}

      id = R.id.backButton;
      final ImageView backButton = (ImageView) view.findViewById(id);
      if (backButton == null) {break missingId;}

      id = R.id.chipView;
      final TextView chipView = (TextView) view.findViewById(id);
      if (chipView == null) {break missingId;}

      id = R.id.firstGuideline;
      final Guideline firstGuideline = (Guideline) view.findViewById(id);
      if (firstGuideline == null) {break missingId;}

      id = R.id.howToRedeemLayout;
      final View howToRedeemLayout = view.findViewById(id);
      if (howToRedeemLayout == null) {break missingId;}
      final IncludeOfferRedeemBinding binding_howToRedeemLayout = IncludeOfferRedeemBinding.bind(howToRedeemLayout);

      id = R.id.imageView;
      final ImageView imageView = (ImageView) view.findViewById(id);
      if (imageView == null) {break missingId;}

      id = R.id.merchantAddressTextView;
      final TextView merchantAddressTextView = (TextView) view.findViewById(id);
      if (merchantAddressTextView == null) {break missingId;}

      id = R.id.merchantInfoContainer;
      final ConstraintLayout merchantInfoContainer = (ConstraintLayout) view.findViewById(id);
      if (merchantInfoContainer == null) {break missingId;}

      id = R.id.merchantNameTextView;
      final TextView merchantNameTextView = (TextView) view.findViewById(id);
      if (merchantNameTextView == null) {break missingId;}

      id = R.id.offerDetailsLogo;
      final ImageView offerDetailsLogo = (ImageView) view.findViewById(id);
      if (offerDetailsLogo == null) {break missingId;}

      id = R.id.offerNameTextView;
      final TextView offerNameTextView = (TextView) view.findViewById(id);
      if (offerNameTextView == null) {break missingId;}

      id = R.id.progressBar;
      final ProgressBar progressBar = (ProgressBar) view.findViewById(id);
      if (progressBar == null) {break missingId;}

      id = R.id.secondGuideline;
      final Guideline secondGuideline = (Guideline) view.findViewById(id);
      if (secondGuideline == null) {break missingId;}

      id = R.id.validityTextView;
      final TextView validityTextView = (TextView) view.findViewById(id);
      if (validityTextView == null) {break missingId;}

      return new FragmentOfferDetailsBinding((ConstraintLayout) view, addMembershipButton, backButton, chipView, firstGuideline, binding_howToRedeemLayout, imageView, merchantAddressTextView, merchantInfoContainer, merchantNameTextView, offerDetailsLogo, offerNameTextView, progressBar, secondGuideline, validityTextView);
    }
    @NonNull final String resName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
