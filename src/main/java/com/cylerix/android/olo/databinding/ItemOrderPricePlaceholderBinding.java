package com.cylerix.android.olo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Place holder view used for a text only element.
 */
public final class ItemOrderPricePlaceholderBinding implements ViewBinding {
  /**
   * Shimmer root returned by getRoot.
   */
  @NonNull
  public final ShimmerFrameLayout rootView;

  /**
   * First placeholder block inside the shimmer.
   */
  @NonNull
  public final View bagItemPlaceholderOne;

  /**
   * Second placeholder block inside the shimmer.
   */
  @NonNull
  public final View bagItemPlaceholderTwo;

  public ItemOrderPricePlaceholderBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull View bagItemPlaceholderOne, @NonNull ShimmerFrameLayout bagOrderPlaceholderView,
      @NonNull View bagItemPlaceholderTwo) {
    this.rootView = rootView;
    this.bagItemPlaceholderOne = bagItemPlaceholderOne;
    this.bagItemPlaceholderTwo = bagItemPlaceholderTwo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
