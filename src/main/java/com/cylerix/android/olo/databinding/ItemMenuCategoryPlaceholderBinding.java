package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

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
}
