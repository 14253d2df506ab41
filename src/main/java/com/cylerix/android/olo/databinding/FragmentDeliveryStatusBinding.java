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
}
