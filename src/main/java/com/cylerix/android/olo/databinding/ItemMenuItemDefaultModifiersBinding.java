package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Item Container for default Modifiers.
 */
public final class ItemMenuItemDefaultModifiersBinding implements ViewBinding {
  /**
   * Root layout of the default modifiers row.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Image used as the edit control for the default modifiers.
   */
  @NonNull
  public final ImageView modifierDefaultEditImage;

  /**
   * Nested binding for the row's text block.
   */
  @NonNull
  public final IncludeAddonTextItemBinding wrapperLayout;

  public ItemMenuItemDefaultModifiersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView modifierDefaultEditImage,
      @NonNull IncludeAddonTextItemBinding wrapperLayout) {
    this.rootView = rootView;
    this.modifierDefaultEditImage = modifierDefaultEditImage;
    this.wrapperLayout = wrapperLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
