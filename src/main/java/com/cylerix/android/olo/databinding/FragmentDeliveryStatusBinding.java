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
 * Binds the delivery status screen. Unlike most of its sibling bindings, the root is a ScrollView,
 * so getRoot returns the scrolling container itself.
 */
public final class FragmentDeliveryStatusBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextView addressTextView;

  @NonNull
  public final Button callButton;

  @NonNull
  public final MessageView cancellationMessageView;

  @NonNull
  public final TwoLineListItemView contactView;

  @NonNull
  public final TwoLineListItemView deliveryTimeView;

  @NonNull
  public final TextView earnedSpotsTextView;

  /**
   * A Google Maps MapView draws only after its owner forwards the lifecycle calls to it, such as
   * onCreate, onResume, onPause and onDestroy.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final MessageView merchantMessageView;

  @NonNull
  public final TwoLineListItemView noteView;

  @NonNull
  public final PaymentListItemView paymentView;

  @NonNull
  public final TextView tagTextView;

  @NonNull
  public final Button trackOrderButton;

  /**
   * Three TextView, three TwoLineListItemView, two MessageView, two Button and two ScrollView
   * parameters share types. Any swap within a group compiles, so the order must match the fields.
   */
  public FragmentDeliveryStatusBinding(@NonNull ScrollView rootView,
      @NonNull TextView addressTextView, @NonNull Button callButton,
      @NonNull MessageView cancellationMessageView, @NonNull TwoLineListItemView contactView,
      @NonNull TwoLineListItemView deliveryTimeView, @NonNull TextView earnedSpotsTextView,
      @NonNull MapView mapView, @NonNull MessageView merchantMessageView,
      @NonNull TwoLineListItemView noteView, @NonNull PaymentListItemView paymentView,
      @NonNull ScrollView scrollView, @NonNull TextView tagTextView,
      @NonNull Button trackOrderButton) {
    this.rootView = rootView;
    this.addressTextView = addressTextView;
    this.callButton = callButton;
    this.cancellationMessageView = cancellationMessageView;
    this.contactView = contactView;
    this.deliveryTimeView = deliveryTimeView;
    this.earnedSpotsTextView = earnedSpotsTextView;
    this.mapView = mapView;
    this.merchantMessageView = merchantMessageView;
    this.noteView = noteView;
    this.paymentView = paymentView;
    this.tagTextView = tagTextView;
    this.trackOrderButton = trackOrderButton;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/fragment_delivery_status.xml} with no parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The new instantiated {@code FragmentDeliveryStatusBinding}.
   */
  @NonNull
  public static FragmentDeliveryStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/fragment_delivery_status.xml}. {@code parent} supplies the
   * layout params; the root is added to it only when {@code attachToParent} is true. Throw
   * {@link NullPointerException} if a required view is missing.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent whose layout params the root takes, may be null.
   * @param attachToParent Whether the root is added to {@code parent}.
   * @return The new instantiated {@code FragmentDeliveryStatusBinding}.
   */
  @NonNull
  public static FragmentDeliveryStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    final View root = inflater.inflate(R.layout.fragment_delivery_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an already inflated view to the returned {@code FragmentDeliveryStatusBinding}. Throw {@link NullPointerException} if a required view is missing.
   * The root must be a {@code ScrollView}, or the cast throws {@link ClassCastException}.
   *
   * @param view The view being bound.
   * @return The new instantiated {@code FragmentDeliveryStatusBinding}.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public static FragmentDeliveryStatusBinding bind(@NonNull View view) {
    // The root view is itself the scrollView view, so it fills both the root and the
    // scrollView argument. The cast runs before any lookup.
    final ScrollView scrollView = (ScrollView) view;

    @SuppressWarnings("RedundantSuppression")
    @NonNull int id;

    // id always holds the last lookup tried, so the exception reports the first missing view.
    missingId: {
      id = R.id.addressTextView;
      final TextView addressTextView = (TextView) view.findViewById(id);
      if (addressTextView == null) {break missingId;}

      id = R.id.callButton;
      final Button callButton = (Button) view.findViewById(id);
      if (callButton == null) {break missingId;}

      id = R.id.cancellationMessageView;
      final MessageView cancellationMessageView = (MessageView) view.findViewById(id);
      if (cancellationMessageView == null) {break missingId;}

      id = R.id.contactView;
      final TwoLineListItemView contactView = (TwoLineListItemView) view.findViewById(id);
      if (contactView == null) {break missingId;}

      id = R.id.deliveryTimeView;
      final TwoLineListItemView deliveryTimeView = (TwoLineListItemView) view.findViewById(id);
      if (deliveryTimeView == null) {break missingId;}

      id = R.id.earnedSpotsTextView;
      final TextView earnedSpotsTextView = (TextView) view.findViewById(id);
      if (earnedSpotsTextView == null) {break missingId;}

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

      id = R.id.tagTextView;
      final TextView tagTextView = (TextView) view.findViewById(id);
      if (tagTextView == null) {break missingId;}

      id = R.id.trackOrderButton;
      final Button trackOrderButton = (Button) view.findViewById(id);
      if (trackOrderButton == null) {break missingId;}

      return new FragmentDeliveryStatusBinding(scrollView, addressTextView, callButton, cancellationMessageView, contactView, deliveryTimeView, earnedSpotsTextView, mapView, merchantMessageView, noteView, paymentView, scrollView, tagTextView, trackOrderButton);
    }
    @NonNull final String resName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
