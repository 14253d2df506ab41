package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.libraries.maps.MapView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.cylerix.android.olo.R;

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

  /**
   * Inflate a new view hierarchy from {@code res/layout/item_order_location.xml} with no parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The new instantiated {@code ItemOrderLocationBinding}.
   */
  @NonNull
  public static ItemOrderLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/item_order_location.xml}. {@code parent} supplies the
   * layout params; the root is added to it only when {@code attachToParent} is true. Throw
   * {@link NullPointerException} if a required view is missing.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent whose layout params the root takes, may be null.
   * @param attachToParent Whether the root is added to {@code parent}.
   * @return The new instantiated {@code ItemOrderLocationBinding}.
   */
  @NonNull
  public static ItemOrderLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    final View root = inflater.inflate(R.layout.item_order_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an already inflated view to the returned {@code ItemOrderLocationBinding}. Throw {@link NullPointerException} if a required view is missing.
   * The root must be a {@code LinearLayout}, or the cast throws {@link ClassCastException}.
   *
   * @param view The view being bound.
   * @return The new instantiated {@code ItemOrderLocationBinding}.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public static ItemOrderLocationBinding bind(@NonNull View view) {
    @SuppressWarnings("RedundantSuppression")
    @NonNull int id;

    // id always holds the last lookup tried, so the exception reports the first missing view.
    missingId: {
      id = R.id.addressTextView;
      final TextView addressTextView = (TextView) view.findViewById(id);
      if (addressTextView == null) {break missingId;}

      id = R.id.locationBottomDivider;
      final View locationBottomDivider = (View) view.findViewById(id);
      if (locationBottomDivider == null) {break missingId;}

      id = R.id.locationTopDivider;
      final View locationTopDivider = (View) view.findViewById(id);
      if (locationTopDivider == null) {break missingId;}

      id = R.id.orderLocationMap;
      final MapView orderLocationMap = (MapView) view.findViewById(id);
      if (orderLocationMap == null) {break missingId;}

      id = R.id.orderLocationTime;
      final TextView orderLocationTime = (TextView) view.findViewById(id);
      if (orderLocationTime == null) {break missingId;}

      id = R.id.orderLocationType;
      final TextView orderLocationType = (TextView) view.findViewById(id);
      if (orderLocationType == null) {break missingId;}

      id = R.id.tagTextView;
      final TextView tagTextView = (TextView) view.findViewById(id);
      if (tagTextView == null) {break missingId;}

      return new ItemOrderLocationBinding((LinearLayout) view, addressTextView, locationBottomDivider, locationTopDivider, orderLocationMap, orderLocationTime, orderLocationType, tagTextView);
    }
    @NonNull final String resName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
