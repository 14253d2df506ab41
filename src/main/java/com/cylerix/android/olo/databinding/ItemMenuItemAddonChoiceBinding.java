package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.cylerix.android.olo.R;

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

  /**
   * Inflate a new view hierarchy from {@code res/layout/item_menu_item_addon_choice.xml} with no parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The new instantiated {@code ItemMenuItemAddonChoiceBinding}.
   */
  @NonNull
  public static ItemMenuItemAddonChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/item_menu_item_addon_choice.xml}. {@code parent} supplies the
   * layout params; the root is added to it only when {@code attachToParent} is true. Throw
   * {@link NullPointerException} if a required view is missing.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent whose layout params the root takes, may be null.
   * @param attachToParent Whether the root is added to {@code parent}.
   * @return The new instantiated {@code ItemMenuItemAddonChoiceBinding}.
   */
  @NonNull
  public static ItemMenuItemAddonChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    final View root = inflater.inflate(R.layout.item_menu_item_addon_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an already inflated view to the returned {@code ItemMenuItemAddonChoiceBinding}. Throw {@link NullPointerException} if a required view is missing.
   * The root must be a {@code ConstraintLayout}, or the cast throws {@link ClassCastException}.
   *
   * @param view The view being bound.
   * @return The new instantiated {@code ItemMenuItemAddonChoiceBinding}.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public static ItemMenuItemAddonChoiceBinding bind(@NonNull View view) {
    @SuppressWarnings("RedundantSuppression")
    @NonNull int id;

    // id always holds the last lookup tried, so the exception reports the first missing view.
    missingId: {
      id = R.id.choiceAddonItemForwardIcon;
      final ImageView choiceAddonItemForwardIcon = (ImageView) view.findViewById(id);
      if (choiceAddonItemForwardIcon == null) {break missingId;}

      id = R.id.choiceAddonItemRadioButton;
      final RadioButton choiceAddonItemRadioButton = (RadioButton) view.findViewById(id);
      if (choiceAddonItemRadioButton == null) {break missingId;}

      id = R.id.choiceAddonTextContainer;
      final View choiceAddonTextContainer = view.findViewById(id);
      if (choiceAddonTextContainer == null) {break missingId;}
      final IncludeAddonTextItemBinding binding_choiceAddonTextContainer = IncludeAddonTextItemBinding.bind(choiceAddonTextContainer);

      return new ItemMenuItemAddonChoiceBinding((ConstraintLayout) view, choiceAddonItemForwardIcon, choiceAddonItemRadioButton, binding_choiceAddonTextContainer);
    }
    @NonNull final String resName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
