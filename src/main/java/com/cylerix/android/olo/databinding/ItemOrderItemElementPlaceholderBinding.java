package com.cylerix.android.olo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.cylerix.mobile.android.R;

/**
 * Order Item Place holder.
 */
public final class ItemOrderItemElementPlaceholderBinding implements ViewBinding {
  /**
   * When built by inflate this is the same view as bagOrderItemPlaceholderView.
   */
  @NonNull
  public final ShimmerFrameLayout rootView;

  @NonNull
  public final View bagItemPlaceholderOne;

  @NonNull
  public final View bagItemPlaceholderTwo;

  public ItemOrderItemElementPlaceholderBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull View bagItemPlaceholderOne, @NonNull ShimmerFrameLayout bagOrderItemPlaceholderView,
      @NonNull View bagItemPlaceholderTwo) {
    this.rootView = rootView;
    this.bagItemPlaceholderOne = bagItemPlaceholderOne;
    this.bagItemPlaceholderTwo = bagItemPlaceholderTwo;
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource. Throws
   * {@link NullPointerException} if {@code attachToParent} is true and {@code parent} is
   * {@code null}, or if a required view is missing.
   */
  @NonNull
  public static ItemOrderItemElementPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching is done below when requested.
    View root = inflater.inflate(R.layout.item_order_item_element_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Keeps the latest looked-up ID so the error below names the missing view.
    int id;
    missingId: {
      id = R.id.bagItemPlaceholderOne;
      View bagItemPlaceholderOne = root.findViewById(id);
      if (bagItemPlaceholderOne == null) {
        break missingId;
      }

      // The root is the shimmer container itself; a layout root of another type throws
      // ClassCastException here.
      ShimmerFrameLayout bagOrderItemPlaceholderView = (ShimmerFrameLayout) root;

      id = R.id.bagItemPlaceholderTwo;
      View bagItemPlaceholderTwo = root.findViewById(id);
      if (bagItemPlaceholderTwo == null) {
        break missingId;
      }

      // Root passed twice, once as rootView and once as the placeholder view.
      return new ItemOrderItemElementPlaceholderBinding(bagOrderItemPlaceholderView,
          bagItemPlaceholderOne, bagOrderItemPlaceholderView, bagItemPlaceholderTwo);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
