package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Multiple choice sub item with quantity controls.
 */
public final class ItemMenuSubitemMultipleChoiceBinding implements ViewBinding {
  /**
   * Root layout of one sub item row with its check box and quantity controls.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Image acting as the control that raises the quantity by one.
   */
  @NonNull
  public final ImageView menuItemAddonAddOne;

  /**
   * Shows the current quantity; the binding holds no count, so callers must keep this text in
   * step.
   */
  @NonNull
  public final TextView menuItemAddonElementsQuantity;

  /**
   * Image acting as the control that lowers the quantity by one.
   */
  @NonNull
  public final ImageView menuItemAddonRemoveOne;

  /**
   * Container for the quantity controls, so they can be shown or hidden together.
   */
  @NonNull
  public final LinearLayout subItemQuantityContainer;

  @NonNull
  public final CheckBox subItemsCheckBox;

  @NonNull
  public final ImageView subItemsForwardIcon;

  @NonNull
  public final IncludeAddonTextItemBinding subItemsTextContainer;

  public ItemMenuSubitemMultipleChoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView menuItemAddonAddOne, @NonNull TextView menuItemAddonElementsQuantity,
      @NonNull ImageView menuItemAddonRemoveOne, @NonNull LinearLayout subItemQuantityContainer,
      @NonNull CheckBox subItemsCheckBox, @NonNull ImageView subItemsForwardIcon,
      @NonNull IncludeAddonTextItemBinding subItemsTextContainer) {
    this.rootView = rootView;
    this.menuItemAddonAddOne = menuItemAddonAddOne;
    this.menuItemAddonElementsQuantity = menuItemAddonElementsQuantity;
    this.menuItemAddonRemoveOne = menuItemAddonRemoveOne;
    this.subItemQuantityContainer = subItemQuantityContainer;
    this.subItemsCheckBox = subItemsCheckBox;
    this.subItemsForwardIcon = subItemsForwardIcon;
    this.subItemsTextContainer = subItemsTextContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
