package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.cylerix.android.olo.R;

/**
 * menuCategoryDivider holds the view passed as placeholderDivider. The field name differs from the
 * parameter name.
 */
public final class ItemMenuCategoryPlaceholderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View menuCategoryDivider;

  public ItemMenuCategoryPlaceholderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView menuCategoryItemImageView,
      @NonNull View placeholderDivider, @NonNull TextView placeholderPrice,
      @NonNull FrameLayout placeholderPriceImageContainer,
      @NonNull TextView placeholderSubtitle) {
    this.rootView = rootView;
    // Callers reach the divider only through menuCategoryDivider.
    this.menuCategoryDivider = placeholderDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/item_menu_category_placeholder.xml} with no parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The new instantiated {@code ItemMenuCategoryPlaceholderBinding}.
   */
  @NonNull
  public static ItemMenuCategoryPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/item_menu_category_placeholder.xml}. {@code parent} supplies the
   * layout params; the root is added to it only when {@code attachToParent} is true. Throw
   * {@link NullPointerException} if a required view is missing.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent whose layout params the root takes, may be null.
   * @param attachToParent Whether the root is added to {@code parent}.
   * @return The new instantiated {@code ItemMenuCategoryPlaceholderBinding}.
   */
  @NonNull
  public static ItemMenuCategoryPlaceholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    final View root = inflater.inflate(R.layout.item_menu_category_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an already inflated view to the returned {@code ItemMenuCategoryPlaceholderBinding}. Throw {@link NullPointerException} if a required view is missing.
   * The root must be a {@code LinearLayout}, or the cast throws {@link ClassCastException}.
   *
   * @param view The view being bound.
   * @return The new instantiated {@code ItemMenuCategoryPlaceholderBinding}.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public static ItemMenuCategoryPlaceholderBinding bind(@NonNull View view) {
    @SuppressWarnings("RedundantSuppression")
    @NonNull int id;

    // id always holds the last lookup tried, so the exception reports the first missing view.
    missingId: {
      id = R.id.menuCategoryItemImageView;
      final ImageView menuCategoryItemImageView = (ImageView) view.findViewById(id);
      if (menuCategoryItemImageView == null) {break missingId;}

      id = R.id.placeholderDivider;
      final View placeholderDivider = (View) view.findViewById(id);
      if (placeholderDivider == null) {break missingId;}

      id = R.id.placeholderPrice;
      final TextView placeholderPrice = (TextView) view.findViewById(id);
      if (placeholderPrice == null) {break missingId;}

      id = R.id.placeholderPriceImageContainer;
      final FrameLayout placeholderPriceImageContainer = (FrameLayout) view.findViewById(id);
      if (placeholderPriceImageContainer == null) {break missingId;}

      id = R.id.placeholderSubtitle;
      final TextView placeholderSubtitle = (TextView) view.findViewById(id);
      if (placeholderSubtitle == null) {break missingId;}

      return new ItemMenuCategoryPlaceholderBinding((LinearLayout) view, menuCategoryItemImageView, placeholderDivider, placeholderPrice, placeholderPriceImageContainer, placeholderSubtitle);
    }
    @NonNull final String resName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
