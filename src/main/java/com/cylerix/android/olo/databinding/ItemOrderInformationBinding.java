package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cylerix.android.design.TwoLineListItemView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.cylerix.android.olo.R;

/**
 * View used to show order information.
 */
public final class ItemOrderInformationBinding implements ViewBinding {
  /**
   * Root layout holding the divider and the information row.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Divider view exposed so callers can set its visibility per row.
   */
  @NonNull
  public final View informationDivider;

  /**
   * Two-line row showing the order information.
   */
  @NonNull
  public final TwoLineListItemView orderInformation;

  public ItemOrderInformationBinding(@NonNull LinearLayout rootView,
      @NonNull View informationDivider, @NonNull TwoLineListItemView orderInformation) {
    this.rootView = rootView;
    this.informationDivider = informationDivider;
    this.orderInformation = orderInformation;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/item_order_information.xml} with no parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The new instantiated {@code ItemOrderInformationBinding}.
   */
  @NonNull
  public static ItemOrderInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/item_order_information.xml}. {@code parent} supplies the
   * layout params; the root is added to it only when {@code attachToParent} is true. Throw
   * {@link NullPointerException} if a required view is missing.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent whose layout params the root takes, may be null.
   * @param attachToParent Whether the root is added to {@code parent}.
   * @return The new instantiated {@code ItemOrderInformationBinding}.
   */
  @NonNull
  public static ItemOrderInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    final View root = inflater.inflate(R.layout.item_order_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an already inflated view to the returned {@code ItemOrderInformationBinding}. Throw {@link NullPointerException} if a required view is missing.
   * The root must be a {@code LinearLayout}, or the cast throws {@link ClassCastException}.
   *
   * @param view The view being bound.
   * @return The new instantiated {@code ItemOrderInformationBinding}.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public static ItemOrderInformationBinding bind(@NonNull View view) {
    @SuppressWarnings("RedundantSuppression")
    @NonNull int id;

    // id always holds the last lookup tried, so the exception reports the first missing view.
    missingId: {
      id = R.id.informationDivider;
      final View informationDivider = (View) view.findViewById(id);
      if (informationDivider == null) {break missingId;}

      id = R.id.orderInformation;
      final TwoLineListItemView orderInformation = (TwoLineListItemView) view.findViewById(id);
      if (orderInformation == null) {break missingId;}

      return new ItemOrderInformationBinding((LinearLayout) view, informationDivider, orderInformation);
    }
    @NonNull final String resName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
