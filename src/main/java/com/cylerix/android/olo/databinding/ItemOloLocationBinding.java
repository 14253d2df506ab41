package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.cylerix.android.olo.R;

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

  /**
   * Inflate a new view hierarchy from {@code res/layout/item_olo_location.xml} with no parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The new instantiated {@code ItemOloLocationBinding}.
   */
  @NonNull
  public static ItemOloLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/item_olo_location.xml}. {@code parent} supplies the
   * layout params; the root is added to it only when {@code attachToParent} is true. Throw
   * {@link NullPointerException} if a required view is missing.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent whose layout params the root takes, may be null.
   * @param attachToParent Whether the root is added to {@code parent}.
   * @return The new instantiated {@code ItemOloLocationBinding}.
   */
  @NonNull
  public static ItemOloLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    final View root = inflater.inflate(R.layout.item_olo_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an already inflated view to the returned {@code ItemOloLocationBinding}. Throw {@link NullPointerException} if a required view is missing.
   * The root must be a {@code ConstraintLayout}, or the cast throws {@link ClassCastException}.
   *
   * @param view The view being bound.
   * @return The new instantiated {@code ItemOloLocationBinding}.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public static ItemOloLocationBinding bind(@NonNull View view) {
    @SuppressWarnings("RedundantSuppression")
    @NonNull int id;

    // id always holds the last lookup tried, so the exception reports the first missing view.
    missingId: {
      id = R.id.addressTextView;
      final TextView addressTextView = (TextView) view.findViewById(id);
      if (addressTextView == null) {break missingId;}

      id = R.id.carouselImageView;
      final ImageView carouselImageView = (ImageView) view.findViewById(id);
      if (carouselImageView == null) {break missingId;}

      id = R.id.chipGroupView;
      final ChipGroup chipGroupView = (ChipGroup) view.findViewById(id);
      if (chipGroupView == null) {break missingId;}

      id = R.id.deliveryChipView;
      final Chip deliveryChipView = (Chip) view.findViewById(id);
      if (deliveryChipView == null) {break missingId;}

      id = R.id.distanceTextView;
      final TextView distanceTextView = (TextView) view.findViewById(id);
      if (distanceTextView == null) {break missingId;}

      id = R.id.pickupChipView;
      final Chip pickupChipView = (Chip) view.findViewById(id);
      if (pickupChipView == null) {break missingId;}

      id = R.id.titleTextView;
      final TextView titleTextView = (TextView) view.findViewById(id);
      if (titleTextView == null) {break missingId;}

      return new ItemOloLocationBinding((ConstraintLayout) view, addressTextView, carouselImageView, chipGroupView, deliveryChipView, distanceTextView, pickupChipView, titleTextView);
    }
    @NonNull final String resName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
