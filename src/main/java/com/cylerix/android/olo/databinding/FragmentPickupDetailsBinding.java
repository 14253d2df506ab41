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
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.cylerix.android.olo.R;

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

  /**
   * Inflate a new view hierarchy from {@code res/layout/fragment_pickup_details.xml} with no parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The new instantiated {@code FragmentPickupDetailsBinding}.
   */
  @NonNull
  public static FragmentPickupDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/fragment_pickup_details.xml}. {@code parent} supplies the
   * layout params; the root is added to it only when {@code attachToParent} is true. Throw
   * {@link NullPointerException} if a required view is missing.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent whose layout params the root takes, may be null.
   * @param attachToParent Whether the root is added to {@code parent}.
   * @return The new instantiated {@code FragmentPickupDetailsBinding}.
   */
  @NonNull
  public static FragmentPickupDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    final View root = inflater.inflate(R.layout.fragment_pickup_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an already inflated view to the returned {@code FragmentPickupDetailsBinding}. Throw {@link NullPointerException} if a required view is missing.
   * The root must be a {@code LinearLayout}, or the cast throws {@link ClassCastException}.
   *
   * @param view The view being bound.
   * @return The new instantiated {@code FragmentPickupDetailsBinding}.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public static FragmentPickupDetailsBinding bind(@NonNull View view) {
    @SuppressWarnings("RedundantSuppression")
    @NonNull int id;

    // id always holds the last lookup tried, so the exception reports the first missing view.
    missingId: {
      id = R.id.continueButton;
      final Button continueButton = (Button) view.findViewById(id);
      if (continueButton == null) {break missingId;}

      id = R.id.locationAddressText;
      final TextView locationAddressText = (TextView) view.findViewById(id);
      if (locationAddressText == null) {break missingId;}

      id = R.id.locationNameText;
      final TextView locationNameText = (TextView) view.findViewById(id);
      if (locationNameText == null) {break missingId;}

      id = R.id.locationsMapView;
      final MapView locationsMapView = (MapView) view.findViewById(id);
      if (locationsMapView == null) {break missingId;}

      id = R.id.merchantMessageView;
      final MessageView merchantMessageView = (MessageView) view.findViewById(id);
      if (merchantMessageView == null) {break missingId;}

      id = R.id.noteView;
      final TwoLineListItemView noteView = (TwoLineListItemView) view.findViewById(id);
      if (noteView == null) {break missingId;}

      id = R.id.pickupTimeView;
      final TwoLineListItemView pickupTimeView = (TwoLineListItemView) view.findViewById(id);
      if (pickupTimeView == null) {break missingId;}

      id = R.id.scrollView;
      final ScrollView scrollView = (ScrollView) view.findViewById(id);
      if (scrollView == null) {break missingId;}

      id = R.id.seeMoreLocationsButton;
      final Button seeMoreLocationsButton = (Button) view.findViewById(id);
      if (seeMoreLocationsButton == null) {break missingId;}

      return new FragmentPickupDetailsBinding((LinearLayout) view, continueButton, locationAddressText, locationNameText, locationsMapView, merchantMessageView, noteView, pickupTimeView, scrollView, seeMoreLocationsButton);
    }
    @NonNull final String resName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
