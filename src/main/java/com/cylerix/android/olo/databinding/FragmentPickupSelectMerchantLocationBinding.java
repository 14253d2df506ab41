package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.libraries.maps.MapView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.cylerix.android.olo.R;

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

  /**
   * Inflate a new view hierarchy from {@code res/layout/fragment_pickup_select_merchant_location.xml} with no parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The new instantiated {@code FragmentPickupSelectMerchantLocationBinding}.
   */
  @NonNull
  public static FragmentPickupSelectMerchantLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/fragment_pickup_select_merchant_location.xml}. {@code parent} supplies the
   * layout params; the root is added to it only when {@code attachToParent} is true. Throw
   * {@link NullPointerException} if a required view is missing.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent whose layout params the root takes, may be null.
   * @param attachToParent Whether the root is added to {@code parent}.
   * @return The new instantiated {@code FragmentPickupSelectMerchantLocationBinding}.
   */
  @NonNull
  public static FragmentPickupSelectMerchantLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    final View root = inflater.inflate(R.layout.fragment_pickup_select_merchant_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an already inflated view to the returned {@code FragmentPickupSelectMerchantLocationBinding}. Throw {@link NullPointerException} if a required view is missing.
   * The root must be a {@code LinearLayout}, or the cast throws {@link ClassCastException}.
   *
   * @param view The view being bound.
   * @return The new instantiated {@code FragmentPickupSelectMerchantLocationBinding}.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public static FragmentPickupSelectMerchantLocationBinding bind(@NonNull View view) {
    @SuppressWarnings("RedundantSuppression")
    @NonNull int id;

    // id always holds the last lookup tried, so the exception reports the first missing view.
    missingId: {
      id = R.id.locationsMapView;
      final MapView locationsMapView = (MapView) view.findViewById(id);
      if (locationsMapView == null) {break missingId;}

      id = R.id.locationsRecyclerView;
      final RecyclerView locationsRecyclerView = (RecyclerView) view.findViewById(id);
      if (locationsRecyclerView == null) {break missingId;}

      id = R.id.viewListButton;
      final Button viewListButton = (Button) view.findViewById(id);
      if (viewListButton == null) {break missingId;}

      id = R.id.viewMapButton;
      final Button viewMapButton = (Button) view.findViewById(id);
      if (viewMapButton == null) {break missingId;}

      id = R.id.viewSwitcher;
      final ViewSwitcher viewSwitcher = (ViewSwitcher) view.findViewById(id);
      if (viewSwitcher == null) {break missingId;}

      return new FragmentPickupSelectMerchantLocationBinding((LinearLayout) view, locationsMapView, locationsRecyclerView, viewListButton, viewMapButton, viewSwitcher);
    }
    @NonNull final String resName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
