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
}
