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
import com.cylerix.android.design.TwoLineListItemView;

/**
 * Binding for pickup details. Every constructor argument is kept. scrollView is a separate field,
 * and rootView is the outer LinearLayout.
 */
public final class FragmentPickupDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final TextView locationAddressText;

  @NonNull
  public final TextView locationNameText;

  @NonNull
  public final MapView locationsMapView;

  @NonNull
  public final MessageView merchantMessageView;

  @NonNull
  public final TwoLineListItemView noteView;

  @NonNull
  public final TwoLineListItemView pickupTimeView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Button seeMoreLocationsButton;

  /**
   * Same-type pairs follow each other: continueButton and seeMoreLocationsButton, the two location
   * TextViews, and noteView and pickupTimeView. The order must stay as declared.
   */
  public FragmentPickupDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull Button continueButton, @NonNull TextView locationAddressText,
      @NonNull TextView locationNameText, @NonNull MapView locationsMapView,
      @NonNull MessageView merchantMessageView, @NonNull TwoLineListItemView noteView,
      @NonNull TwoLineListItemView pickupTimeView, @NonNull ScrollView scrollView,
      @NonNull Button seeMoreLocationsButton) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.locationAddressText = locationAddressText;
    this.locationNameText = locationNameText;
    this.locationsMapView = locationsMapView;
    this.merchantMessageView = merchantMessageView;
    this.noteView = noteView;
    this.pickupTimeView = pickupTimeView;
    this.scrollView = scrollView;
    this.seeMoreLocationsButton = seeMoreLocationsButton;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }
}
