package com.cylerix.android.olo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Item view of a single feature item.
 */
public final class ItemMenuFeatureItemBinding implements ViewBinding {
  /**
   * Card that forms the root of one featured item; getRoot returns it.
   */
  @NonNull
  public final CardView rootView;

  /**
   * Nested binding for the shared menu item layout shown inside the card.
   */
  @NonNull
  public final IncludeMenuItemBinding menuItemLayout;

  public ItemMenuFeatureItemBinding(@NonNull CardView rootView,
      @NonNull IncludeMenuItemBinding menuItemLayout) {
    this.rootView = rootView;
    this.menuItemLayout = menuItemLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
