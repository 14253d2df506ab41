package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.libraries.maps.MapView;

/**
 * Binding for choosing a pickup location. The ViewSwitcher shows one child at a time, and
 * viewListButton and viewMapButton share a type, so their order matters.
 */
public final class FragmentPickupSelectMerchantLocationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MapView locationsMapView;

  @NonNull
  public final RecyclerView locationsRecyclerView;

  @NonNull
  public final Button viewListButton;

  @NonNull
  public final Button viewMapButton;

  @NonNull
  public final ViewSwitcher viewSwitcher;

  public FragmentPickupSelectMerchantLocationBinding(@NonNull LinearLayout rootView,
      @NonNull MapView locationsMapView, @NonNull RecyclerView locationsRecyclerView,
      @NonNull Button viewListButton, @NonNull Button viewMapButton,
      @NonNull ViewSwitcher viewSwitcher) {
    this.rootView = rootView;
    this.locationsMapView = locationsMapView;
    this.locationsRecyclerView = locationsRecyclerView;
    this.viewListButton = viewListButton;
    this.viewMapButton = viewMapButton;
    this.viewSwitcher = viewSwitcher;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }
}
