package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

/**
 * Location card for the location page.
 */
public final class ItemOloLocationBinding implements ViewBinding {
  /**
   * Root layout of one location card.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView addressTextView;

  /**
   * Chip shown for delivery; paired with pickupChipView.
   */
  @NonNull
  public final Chip deliveryChipView;

  @NonNull
  public final TextView distanceTextView;

  @NonNull
  public final Chip pickupChipView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Several arguments share a type, so swapping the address, distance and title text views or the
   * two chips still compiles; match them by name.
   */
  public ItemOloLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressTextView, @NonNull ImageView carouselImageView,
      @NonNull ChipGroup chipGroupView, @NonNull Chip deliveryChipView,
      @NonNull TextView distanceTextView, @NonNull Chip pickupChipView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.addressTextView = addressTextView;
    this.deliveryChipView = deliveryChipView;
    this.distanceTextView = distanceTextView;
    this.pickupChipView = pickupChipView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
