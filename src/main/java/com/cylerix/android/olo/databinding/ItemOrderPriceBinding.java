package com.cylerix.android.olo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylerix.mobile.android.R;

/**
 * Text only price item; shows a price label and its value.
 */
public final class ItemOrderPriceBinding implements ViewBinding {
  /**
   * When built by inflate this is the inflated root cast to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView orderPriceText;

  @NonNull
  public final TextView orderPriceValue;

  public ItemOrderPriceBinding(@NonNull LinearLayout rootView, @NonNull TextView orderPriceText,
      @NonNull TextView orderPriceValue) {
    this.rootView = rootView;
    this.orderPriceText = orderPriceText;
    this.orderPriceValue = orderPriceValue;
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource. Throws
   * {@link NullPointerException} if {@code attachToParent} is true and {@code parent} is
   * {@code null}, or if a required view is missing.
   */
  @NonNull
  public static ItemOrderPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching is done below when requested.
    View root = inflater.inflate(R.layout.item_order_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Keeps the latest looked-up ID so the error below names the missing view.
    int id;
    missingId: {
      id = R.id.orderPriceText;
      TextView orderPriceText = root.findViewById(id);
      if (orderPriceText == null) {
        break missingId;
      }

      id = R.id.orderPriceValue;
      TextView orderPriceValue = root.findViewById(id);
      if (orderPriceValue == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemOrderPriceBinding((LinearLayout) root, orderPriceText, orderPriceValue);
    }
    // Resolves the saved ID to its resource name so the message names the missing view.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/item_order_price.xml} with no parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The new instantiated {@code ItemOrderPriceBinding}.
   */
  @NonNull
  public static ItemOrderPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Bind an already inflated view to the returned {@code ItemOrderPriceBinding}. Throw {@link NullPointerException} if a required view is missing.
   * The root must be a {@code LinearLayout}, or the cast throws {@link ClassCastException}.
   *
   * @param view The view being bound.
   * @return The new instantiated {@code ItemOrderPriceBinding}.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public static ItemOrderPriceBinding bind(@NonNull View view) {
    @SuppressWarnings("RedundantSuppression")
    @NonNull int id;

    // id always holds the last lookup tried, so the exception reports the first missing view.
    missingId: {
      id = R.id.orderPriceText;
      final TextView orderPriceText = (TextView) view.findViewById(id);
      if (orderPriceText == null) {break missingId;}

      id = R.id.orderPriceValue;
      final TextView orderPriceValue = (TextView) view.findViewById(id);
      if (orderPriceValue == null) {break missingId;}

      return new ItemOrderPriceBinding((LinearLayout) view, orderPriceText, orderPriceValue);
    }
    @NonNull final String resName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
