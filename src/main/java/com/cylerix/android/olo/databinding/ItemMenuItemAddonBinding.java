package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Menu item addon element view.
 */
public final class ItemMenuItemAddonBinding implements ViewBinding {
  /**
   * Root layout of one addon row, returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Nested binding for the addon's text block; reach its text views through it.
   */
  @NonNull
  public final IncludeAddonTextItemBinding wrapperLayout;

  public ItemMenuItemAddonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addonForwardIcon, @NonNull IncludeAddonTextItemBinding wrapperLayout) {
    this.rootView = rootView;
    this.wrapperLayout = wrapperLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
