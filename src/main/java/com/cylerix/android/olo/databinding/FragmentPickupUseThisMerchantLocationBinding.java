package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.libraries.maps.MapView;
import com.cylerix.android.design.MessageView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.cylerix.android.olo.R;

/**
 * Binding for confirming a pickup location. It exposes the change and see-more buttons, three
 * location TextViews and the map.
 */
public final class FragmentPickupUseThisMerchantLocationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button changeLocationButton;

  @NonNull
  public final TextView locationAddressText;

  @NonNull
  public final TextView locationHelperText;

  @NonNull
  public final TextView locationNameText;

  @NonNull
  public final MapView locationsMapView;

  @NonNull
  public final Button seeMoreLocationsButton;

  /**
   * merchantMessageView and scrollView are taken in but not stored. The three location TextViews
   * come in a row, so their order must be address, helper, name.
   */
  public FragmentPickupUseThisMerchantLocationBinding(@NonNull LinearLayout rootView,
      @NonNull Button changeLocationButton, @NonNull TextView locationAddressText,
      @NonNull TextView locationHelperText, @NonNull TextView locationNameText,
      @NonNull MapView locationsMapView, @NonNull MessageView merchantMessageView,
      @NonNull ScrollView scrollView, @NonNull Button seeMoreLocationsButton) {
    this.rootView = rootView;
    this.changeLocationButton = changeLocationButton;
    this.locationAddressText = locationAddressText;
    this.locationHelperText = locationHelperText;
    this.locationNameText = locationNameText;
    this.locationsMapView = locationsMapView;
    this.seeMoreLocationsButton = seeMoreLocationsButton;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/fragment_pickup_use_this_merchant_location.xml} with no parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The new instantiated {@code FragmentPickupUseThisMerchantLocationBinding}.
   */
  @NonNull
  public static FragmentPickupUseThisMerchantLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/fragment_pickup_use_this_merchant_location.xml}. {@code parent} supplies the
   * layout params; the root is added to it only when {@code attachToParent} is true. Throw
   * {@link NullPointerException} if a required view is missing.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent whose layout params the root takes, may be null.
   * @param attachToParent Whether the root is added to {@code parent}.
   * @return The new instantiated {@code FragmentPickupUseThisMerchantLocationBinding}.
   */
  @NonNull
  public static FragmentPickupUseThisMerchantLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    final View root = inflater.inflate(R.layout.fragment_pickup_use_this_merchant_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an already inflated view to the returned {@code FragmentPickupUseThisMerchantLocationBinding}. Throw {@link NullPointerException} if a required view is missing.
   * The root must be a {@code LinearLayout}, or the cast throws {@link ClassCastException}.
   *
   * @param view The view being bound.
   * @return The new instantiated {@code FragmentPickupUseThisMerchantLocationBinding}.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public static FragmentPickupUseThisMerchantLocationBinding bind(@NonNull View view) {
    @SuppressWarnings("RedundantSuppression")
    @NonNull int id;

    // id always holds the last lookup tried, so the exception reports the first missing view.
    missingId: {
      id = R.id.changeLocationButton;
      final Button changeLocationButton = (Button) view.findViewById(id);
      if (changeLocationButton == null) {break missingId;}

      id = R.id.locationAddressText;
      final TextView locationAddressText = (TextView) view.findViewById(id);
      if (locationAddressText == null) {break missingId;}

      id = R.id.locationHelperText;
      final TextView locationHelperText = (TextView) view.findViewById(id);
      if (locationHelperText == null) {break missingId;}

      id = R.id.locationNameText;
      final TextView locationNameText = (TextView) view.findViewById(id);
      if (locationNameText == null) {break missingId;}

      id = R.id.locationsMapView;
      final MapView locationsMapView = (MapView) view.findViewById(id);
      if (locationsMapView == null) {break missingId;}

      id = R.id.merchantMessageView;
      final MessageView merchantMessageView = (MessageView) view.findViewById(id);
      if (merchantMessageView == null) {break missingId;}

      id = R.id.scrollView;
      final ScrollView scrollView = (ScrollView) view.findViewById(id);
      if (scrollView == null) {break missingId;}

      id = R.id.seeMoreLocationsButton;
      final Button seeMoreLocationsButton = (Button) view.findViewById(id);
      if (seeMoreLocationsButton == null) {break missingId;}

      return new FragmentPickupUseThisMerchantLocationBinding((LinearLayout) view, changeLocationButton, locationAddressText, locationHelperText, locationNameText, locationsMapView, merchantMessageView, scrollView, seeMoreLocationsButton);
    }
    @NonNull final String resName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
