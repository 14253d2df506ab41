package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Menu Item Addons Choice view holder.
 */
public final class ItemMenuItemAddonChoiceBinding implements ViewBinding {
  /**
   * Root layout of one single-choice addon row.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Forward icon shown beside the choice.
   */
  @NonNull
  public final ImageView choiceAddonItemForwardIcon;

  /**
   * Radio button showing whether this choice is selected.
   */
  @NonNull
  public final RadioButton choiceAddonItemRadioButton;

  /**
   * Nested binding for the choice's text block.
   */
  @NonNull
  public final IncludeAddonTextItemBinding choiceAddonTextContainer;

  public ItemMenuItemAddonChoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView choiceAddonItemForwardIcon,
      @NonNull RadioButton choiceAddonItemRadioButton,
      @NonNull IncludeAddonTextItemBinding choiceAddonTextContainer) {
    this.rootView = rootView;
    this.choiceAddonItemForwardIcon = choiceAddonItemForwardIcon;
    this.choiceAddonItemRadioButton = choiceAddonItemRadioButton;
    this.choiceAddonTextContainer = choiceAddonTextContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
