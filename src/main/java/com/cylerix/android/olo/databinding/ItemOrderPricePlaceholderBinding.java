package com.cylerix.android.olo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.cylerix.android.olo.R;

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

  /**
   * Inflate a new view hierarchy from {@code res/layout/item_order_price_placeholder.xml} with no parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The new instantiated {@code ItemOrderPricePlaceholderBinding}.
   */
  @NonNull
  public static ItemOrderPricePlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/item_order_price_placeholder.xml}. {@code parent} supplies the
   * layout params; the root is added to it only when {@code attachToParent} is true. Throw
   * {@link NullPointerException} if a required view is missing.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent whose layout params the root takes, may be null.
   * @param attachToParent Whether the root is added to {@code parent}.
   * @return The new instantiated {@code ItemOrderPricePlaceholderBinding}.
   */
  @NonNull
  public static ItemOrderPricePlaceholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    final View root = inflater.inflate(R.layout.item_order_price_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an already inflated view to the returned {@code ItemOrderPricePlaceholderBinding}. Throw {@link NullPointerException} if a required view is missing.
   * The root must be a {@code ShimmerFrameLayout}, or the cast throws {@link ClassCastException}.
   *
   * @param view The view being bound.
   * @return The new instantiated {@code ItemOrderPricePlaceholderBinding}.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public static ItemOrderPricePlaceholderBinding bind(@NonNull View view) {
    // The root view is itself the bagOrderPlaceholderView view, so it fills both the root and the
    // bagOrderPlaceholderView argument. The cast runs before any lookup.
    final ShimmerFrameLayout bagOrderPlaceholderView = (ShimmerFrameLayout) view;

    @SuppressWarnings("RedundantSuppression")
    @NonNull int id;

    // id always holds the last lookup tried, so the exception reports the first missing view.
    missingId: {
      id = R.id.bagItemPlaceholderOne;
      final View bagItemPlaceholderOne = (View) view.findViewById(id);
      if (bagItemPlaceholderOne == null) {break missingId;}

      id = R.id.bagItemPlaceholderTwo;
      final View bagItemPlaceholderTwo = (View) view.findViewById(id);
      if (bagItemPlaceholderTwo == null) {break missingId;}

      return new ItemOrderPricePlaceholderBinding(bagOrderPlaceholderView, bagItemPlaceholderOne, bagOrderPlaceholderView, bagItemPlaceholderTwo);
    }
    @NonNull final String resName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
