package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.cylerix.android.olo.R;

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

  /**
   * Inflate a new view hierarchy from {@code res/layout/item_menu_subitem_multiple_choice.xml} with no parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The new instantiated {@code ItemMenuSubitemMultipleChoiceBinding}.
   */
  @NonNull
  public static ItemMenuSubitemMultipleChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/item_menu_subitem_multiple_choice.xml}. {@code parent} supplies the
   * layout params; the root is added to it only when {@code attachToParent} is true. Throw
   * {@link NullPointerException} if a required view is missing.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent whose layout params the root takes, may be null.
   * @param attachToParent Whether the root is added to {@code parent}.
   * @return The new instantiated {@code ItemMenuSubitemMultipleChoiceBinding}.
   */
  @NonNull
  public static ItemMenuSubitemMultipleChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    final View root = inflater.inflate(R.layout.item_menu_subitem_multiple_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an already inflated view to the returned {@code ItemMenuSubitemMultipleChoiceBinding}. Throw {@link NullPointerException} if a required view is missing.
   * The root must be a {@code ConstraintLayout}, or the cast throws {@link ClassCastException}.
   *
   * @param view The view being bound.
   * @return The new instantiated {@code ItemMenuSubitemMultipleChoiceBinding}.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public static ItemMenuSubitemMultipleChoiceBinding bind(@NonNull View view) {
    @SuppressWarnings("RedundantSuppression")
    @NonNull int id;

    // id always holds the last lookup tried, so the exception reports the first missing view.
    missingId: {
      id = R.id.menuItemAddonAddOne;
      final ImageView menuItemAddonAddOne = (ImageView) view.findViewById(id);
      if (menuItemAddonAddOne == null) {break missingId;}

      id = R.id.menuItemAddonElementsQuantity;
      final TextView menuItemAddonElementsQuantity = (TextView) view.findViewById(id);
      if (menuItemAddonElementsQuantity == null) {break missingId;}

      id = R.id.menuItemAddonRemoveOne;
      final ImageView menuItemAddonRemoveOne = (ImageView) view.findViewById(id);
      if (menuItemAddonRemoveOne == null) {break missingId;}

      id = R.id.subItemQuantityContainer;
      final LinearLayout subItemQuantityContainer = (LinearLayout) view.findViewById(id);
      if (subItemQuantityContainer == null) {break missingId;}

      id = R.id.subItemsCheckBox;
      final CheckBox subItemsCheckBox = (CheckBox) view.findViewById(id);
      if (subItemsCheckBox == null) {break missingId;}

      id = R.id.subItemsForwardIcon;
      final ImageView subItemsForwardIcon = (ImageView) view.findViewById(id);
      if (subItemsForwardIcon == null) {break missingId;}

      id = R.id.subItemsTextContainer;
      final View subItemsTextContainer = view.findViewById(id);
      if (subItemsTextContainer == null) {break missingId;}
      final IncludeAddonTextItemBinding binding_subItemsTextContainer = IncludeAddonTextItemBinding.bind(subItemsTextContainer);

      return new ItemMenuSubitemMultipleChoiceBinding((ConstraintLayout) view, menuItemAddonAddOne, menuItemAddonElementsQuantity, menuItemAddonRemoveOne, subItemQuantityContainer, subItemsCheckBox, subItemsForwardIcon, binding_subItemsTextContainer);
    }
    @NonNull final String resName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
