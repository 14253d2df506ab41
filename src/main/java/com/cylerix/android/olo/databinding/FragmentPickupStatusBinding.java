package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.libraries.maps.MapView;
import com.cylerix.android.design.MessageView;
import com.cylerix.android.design.PaymentListItemView;
import com.cylerix.android.design.TwoLineListItemView;

/**
 * Binding for pickup status. The root here is a ScrollView, not a LinearLayout.
 */
public final class FragmentPickupStatusBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final Button callButton;

  @NonNull
  public final TextView earnedSpotsTextView;

  @NonNull
  public final Button getDirectionsButton;

  @NonNull
  public final TextView locationAddressText;

  @NonNull
  public final TextView locationNameText;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final MessageView merchantMessageView;

  @NonNull
  public final TwoLineListItemView noteView;

  @NonNull
  public final PaymentListItemView paymentView;

  @NonNull
  public final TwoLineListItemView pickupTimeView;

  /**
   * A second ScrollView, scrollView, is passed after all the others but is not stored. Only
   * rootView is kept, and getRoot returns it. noteView and pickupTimeView share a type, so their
   * order matters.
   */
  public FragmentPickupStatusBinding(@NonNull ScrollView rootView, @NonNull Button callButton,
      @NonNull TextView earnedSpotsTextView, @NonNull Button getDirectionsButton,
      @NonNull TextView locationAddressText, @NonNull TextView locationNameText,
      @NonNull MapView mapView, @NonNull MessageView merchantMessageView,
      @NonNull TwoLineListItemView noteView, @NonNull PaymentListItemView paymentView,
      @NonNull TwoLineListItemView pickupTimeView, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.callButton = callButton;
    this.earnedSpotsTextView = earnedSpotsTextView;
    this.getDirectionsButton = getDirectionsButton;
    this.locationAddressText = locationAddressText;
    this.locationNameText = locationNameText;
    this.mapView = mapView;
    this.merchantMessageView = merchantMessageView;
    this.noteView = noteView;
    this.paymentView = paymentView;
    this.pickupTimeView = pickupTimeView;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }
}
