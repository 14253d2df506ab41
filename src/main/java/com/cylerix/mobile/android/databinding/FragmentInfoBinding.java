package com.cylerix.mobile.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.libraries.maps.MapView;
import com.cylerix.mobile.android.merchant.info.view.WeeklyHoursView;

/**
 * Holds typed references to the info layout's views. getRoot returns the NestedScrollView typed
 * only as View, so the fields are the typed way to reach each child.
 */
public final class FragmentInfoBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView addressTextView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView facebookTextView;

  @NonNull
  public final RecyclerView galleryRecyclerView;

  @NonNull
  public final WeeklyHoursView hoursView;

  @NonNull
  public final TextView infoTextView;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView phoneTextView;

  @NonNull
  public final FlexboxLayout servicesLayout;

  @NonNull
  public final TextView servicesTextView;

  @NonNull
  public final TextView websiteTextView;

  public FragmentInfoBinding(@NonNull NestedScrollView rootView, @NonNull TextView addressTextView,
      @NonNull TextView descriptionTextView, @NonNull TextView facebookTextView,
      @NonNull RecyclerView galleryRecyclerView, @NonNull WeeklyHoursView hoursView,
      @NonNull TextView infoTextView, @NonNull MapView mapView, @NonNull TextView phoneTextView,
      @NonNull FlexboxLayout servicesLayout, @NonNull TextView servicesTextView,
      @NonNull TextView websiteTextView) {
    this.rootView = rootView;
    this.addressTextView = addressTextView;
    this.descriptionTextView = descriptionTextView;
    this.facebookTextView = facebookTextView;
    this.galleryRecyclerView = galleryRecyclerView;
    this.hoursView = hoursView;
    this.infoTextView = infoTextView;
    // Holding the MapView does not drive it. The owner still has to forward the lifecycle calls
    // the maps library expects.
    this.mapView = mapView;
    this.phoneTextView = phoneTextView;
    this.servicesLayout = servicesLayout;
    this.servicesTextView = servicesTextView;
    this.websiteTextView = websiteTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
