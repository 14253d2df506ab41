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

  /**
   * Inflate a new view hierarchy from {@code res/layout/item_order_item_element_placeholder.xml} with no parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The new instantiated {@code ItemOrderItemElementPlaceholderBinding}.
   */
  @NonNull
  public static ItemOrderItemElementPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Bind an already inflated view to the returned {@code ItemOrderItemElementPlaceholderBinding}. Throw {@link NullPointerException} if a required view is missing.
   * The root must be a {@code ShimmerFrameLayout}, or the cast throws {@link ClassCastException}.
   *
   * @param view The view being bound.
   * @return The new instantiated {@code ItemOrderItemElementPlaceholderBinding}.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public static ItemOrderItemElementPlaceholderBinding bind(@NonNull View view) {
    // The root view is itself the bagOrderItemPlaceholderView view, so it fills both the root and the
    // bagOrderItemPlaceholderView argument. The cast runs before any lookup.
    final ShimmerFrameLayout bagOrderItemPlaceholderView = (ShimmerFrameLayout) view;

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

      return new ItemOrderItemElementPlaceholderBinding(bagOrderItemPlaceholderView, bagItemPlaceholderOne, bagOrderItemPlaceholderView, bagItemPlaceholderTwo);
    }
    @NonNull final String resName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
