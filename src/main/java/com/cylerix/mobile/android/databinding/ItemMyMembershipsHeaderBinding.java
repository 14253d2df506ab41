package com.cylerix.mobile.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The root is itself a TextView; getRoot widens it to View, so text calls go through rootView.
 */
public final class ItemMyMembershipsHeaderBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Both parameters are TextViews, so swapping them compiles; nothing checks they are different
   * objects.
   */
  public ItemMyMembershipsHeaderBinding(@NonNull TextView rootView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
