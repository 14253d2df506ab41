package com.cylerix.android.olo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * The item's views live in the nested wrapperLayout binding. getRoot returns the card, not
 * wrapperLayout's root.
 */
public final class ItemMenuCategoryItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final IncludeMenuItemBinding wrapperLayout;

  public ItemMenuCategoryItemBinding(@NonNull CardView rootView,
      @NonNull IncludeMenuItemBinding wrapperLayout) {
    this.rootView = rootView;
    this.wrapperLayout = wrapperLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
