package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.libraries.maps.MapView;

/**
 * Order location item; shows the order location's address, map, time and type.
 */
public final class ItemOrderLocationBinding implements ViewBinding {
  /**
   * Root layout of the order location item.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView addressTextView;

  @NonNull
  public final View locationBottomDivider;

  @NonNull
  public final View locationTopDivider;

  /**
   * The owner must forward lifecycle calls such as onCreate and onResume to this map view for the
   * map to render.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView orderLocationTime;

  @NonNull
  public final TextView orderLocationType;

  @NonNull
  public final TextView tagTextView;

  /**
   * Several arguments share TextView or View type, so a swapped pair still compiles; match them by
   * name.
   */
  public ItemOrderLocationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressTextView, @NonNull View locationBottomDivider,
      @NonNull View locationTopDivider, @NonNull MapView orderLocationMap,
      @NonNull TextView orderLocationTime, @NonNull TextView orderLocationType,
      @NonNull TextView tagTextView) {
    this.rootView = rootView;
    this.addressTextView = addressTextView;
    this.locationBottomDivider = locationBottomDivider;
    this.locationTopDivider = locationTopDivider;
    // Stored under the field name mapView, not the argument name orderLocationMap.
    this.mapView = orderLocationMap;
    this.orderLocationTime = orderLocationTime;
    this.orderLocationType = orderLocationType;
    this.tagTextView = tagTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
