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
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.cylerix.mobile.android.R;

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

  /**
   * Inflate a new view hierarchy from {@code res/layout/fragment_info.xml} with no parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The new instantiated {@code FragmentInfoBinding}.
   */
  @NonNull
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/fragment_info.xml}. {@code parent} supplies the
   * layout params; the root is added to it only when {@code attachToParent} is true. Throw
   * {@link NullPointerException} if a required view is missing.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent whose layout params the root takes, may be null.
   * @param attachToParent Whether the root is added to {@code parent}.
   * @return The new instantiated {@code FragmentInfoBinding}.
   */
  @NonNull
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    final View root = inflater.inflate(R.layout.fragment_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an already inflated view to the returned {@code FragmentInfoBinding}. Throw {@link NullPointerException} if a required view is missing.
   * The root must be a {@code NestedScrollView}, or the cast throws {@link ClassCastException}.
   *
   * @param view The view being bound.
   * @return The new instantiated {@code FragmentInfoBinding}.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public static FragmentInfoBinding bind(@NonNull View view) {
    @SuppressWarnings("RedundantSuppression")
    @NonNull int id;

    // id always holds the last lookup tried, so the exception reports the first missing view.
    missingId: {
      id = R.id.addressTextView;
      final TextView addressTextView = (TextView) view.findViewById(id);
      if (addressTextView == null) {break missingId;}

      id = R.id.descriptionTextView;
      final TextView descriptionTextView = (TextView) view.findViewById(id);
      if (descriptionTextView == null) {break missingId;}

      id = R.id.facebookTextView;
      final TextView facebookTextView = (TextView) view.findViewById(id);
      if (facebookTextView == null) {break missingId;}

      id = R.id.galleryRecyclerView;
      final RecyclerView galleryRecyclerView = (RecyclerView) view.findViewById(id);
      if (galleryRecyclerView == null) {break missingId;}

      id = R.id.hoursView;
      final WeeklyHoursView hoursView = (WeeklyHoursView) view.findViewById(id);
      if (hoursView == null) {break missingId;}

      id = R.id.infoTextView;
      final TextView infoTextView = (TextView) view.findViewById(id);
      if (infoTextView == null) {break missingId;}

      id = R.id.mapView;
      final MapView mapView = (MapView) view.findViewById(id);
      if (mapView == null) {break missingId;}

      id = R.id.phoneTextView;
      final TextView phoneTextView = (TextView) view.findViewById(id);
      if (phoneTextView == null) {break missingId;}

      id = R.id.servicesLayout;
      final FlexboxLayout servicesLayout = (FlexboxLayout) view.findViewById(id);
      if (servicesLayout == null) {break missingId;}

      id = R.id.servicesTextView;
      final TextView servicesTextView = (TextView) view.findViewById(id);
      if (servicesTextView == null) {break missingId;}

      id = R.id.websiteTextView;
      final TextView websiteTextView = (TextView) view.findViewById(id);
      if (websiteTextView == null) {break missingId;}

      return new FragmentInfoBinding((NestedScrollView) view, addressTextView, descriptionTextView, facebookTextView, galleryRecyclerView, hoursView, infoTextView, mapView, phoneTextView, servicesLayout, servicesTextView, websiteTextView);
    }
    @NonNull final String resName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
