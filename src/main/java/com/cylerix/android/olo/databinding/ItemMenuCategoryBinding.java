package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * rootView and menuCategoryTitle are separate TextView arguments. getRoot returns rootView.
 */
public final class ItemMenuCategoryBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView menuCategoryTitle;

  public ItemMenuCategoryBinding(@NonNull TextView rootView,
      @NonNull TextView menuCategoryTitle) {
    this.rootView = rootView;
    this.menuCategoryTitle = menuCategoryTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
