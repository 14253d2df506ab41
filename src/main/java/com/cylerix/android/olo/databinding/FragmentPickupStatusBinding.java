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
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.cylerix.android.olo.R;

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

  /**
   * Inflate a new view hierarchy from {@code res/layout/fragment_pickup_status.xml} with no parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The new instantiated {@code FragmentPickupStatusBinding}.
   */
  @NonNull
  public static FragmentPickupStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/fragment_pickup_status.xml}. {@code parent} supplies the
   * layout params; the root is added to it only when {@code attachToParent} is true. Throw
   * {@link NullPointerException} if a required view is missing.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent whose layout params the root takes, may be null.
   * @param attachToParent Whether the root is added to {@code parent}.
   * @return The new instantiated {@code FragmentPickupStatusBinding}.
   */
  @NonNull
  public static FragmentPickupStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    final View root = inflater.inflate(R.layout.fragment_pickup_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an already inflated view to the returned {@code FragmentPickupStatusBinding}. Throw {@link NullPointerException} if a required view is missing.
   * The root must be a {@code ScrollView}, or the cast throws {@link ClassCastException}.
   *
   * @param view The view being bound.
   * @return The new instantiated {@code FragmentPickupStatusBinding}.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public static FragmentPickupStatusBinding bind(@NonNull View view) {
    // The root view is itself the scrollView view, so it fills both the root and the
    // scrollView argument. The cast runs before any lookup.
    final ScrollView scrollView = (ScrollView) view;

    @SuppressWarnings("RedundantSuppression")
    @NonNull int id;

    // id always holds the last lookup tried, so the exception reports the first missing view.
    missingId: {
      id = R.id.callButton;
      final Button callButton = (Button) view.findViewById(id);
      if (callButton == null) {break missingId;}

      id = R.id.earnedSpotsTextView;
      final TextView earnedSpotsTextView = (TextView) view.findViewById(id);
      if (earnedSpotsTextView == null) {break missingId;}

      id = R.id.getDirectionsButton;
      final Button getDirectionsButton = (Button) view.findViewById(id);
      if (getDirectionsButton == null) {break missingId;}

      id = R.id.locationAddressText;
      final TextView locationAddressText = (TextView) view.findViewById(id);
      if (locationAddressText == null) {break missingId;}

      id = R.id.locationNameText;
      final TextView locationNameText = (TextView) view.findViewById(id);
      if (locationNameText == null) {break missingId;}

      id = R.id.mapView;
      final MapView mapView = (MapView) view.findViewById(id);
      if (mapView == null) {break missingId;}

      id = R.id.merchantMessageView;
      final MessageView merchantMessageView = (MessageView) view.findViewById(id);
      if (merchantMessageView == null) {break missingId;}

      id = R.id.noteView;
      final TwoLineListItemView noteView = (TwoLineListItemView) view.findViewById(id);
      if (noteView == null) {break missingId;}

      id = R.id.paymentView;
      final PaymentListItemView paymentView = (PaymentListItemView) view.findViewById(id);
      if (paymentView == null) {break missingId;}

      id = R.id.pickupTimeView;
      final TwoLineListItemView pickupTimeView = (TwoLineListItemView) view.findViewById(id);
      if (pickupTimeView == null) {break missingId;}

      return new FragmentPickupStatusBinding(scrollView, callButton, earnedSpotsTextView, getDirectionsButton, locationAddressText, locationNameText, mapView, merchantMessageView, noteView, paymentView, pickupTimeView, scrollView);
    }
    @NonNull final String resName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
