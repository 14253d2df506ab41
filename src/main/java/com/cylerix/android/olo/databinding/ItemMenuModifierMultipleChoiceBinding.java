package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Multiple choice modifier item.
 */
public final class ItemMenuModifierMultipleChoiceBinding implements ViewBinding {
  /**
   * Root layout of one multiple-choice modifier row.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Forward icon shown beside the modifier.
   */
  @NonNull
  public final ImageView modifierForwardIcon;

  /**
   * Check box showing whether this modifier is selected.
   */
  @NonNull
  public final CheckBox modifierItemCheckBox;

  /**
   * Nested binding for the modifier's text block.
   */
  @NonNull
  public final IncludeAddonTextItemBinding wrapperLayout;

  public ItemMenuModifierMultipleChoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView modifierForwardIcon, @NonNull CheckBox modifierItemCheckBox,
      @NonNull IncludeAddonTextItemBinding wrapperLayout) {
    this.rootView = rootView;
    this.modifierForwardIcon = modifierForwardIcon;
    this.modifierItemCheckBox = modifierItemCheckBox;
    this.wrapperLayout = wrapperLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
