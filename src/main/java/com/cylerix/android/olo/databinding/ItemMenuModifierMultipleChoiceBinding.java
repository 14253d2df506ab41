package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.cylerix.android.olo.R;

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

  /**
   * Inflate a new view hierarchy from {@code res/layout/item_menu_modifier_multiple_choice.xml} with no parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The new instantiated {@code ItemMenuModifierMultipleChoiceBinding}.
   */
  @NonNull
  public static ItemMenuModifierMultipleChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/item_menu_modifier_multiple_choice.xml}. {@code parent} supplies the
   * layout params; the root is added to it only when {@code attachToParent} is true. Throw
   * {@link NullPointerException} if a required view is missing.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent whose layout params the root takes, may be null.
   * @param attachToParent Whether the root is added to {@code parent}.
   * @return The new instantiated {@code ItemMenuModifierMultipleChoiceBinding}.
   */
  @NonNull
  public static ItemMenuModifierMultipleChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    final View root = inflater.inflate(R.layout.item_menu_modifier_multiple_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an already inflated view to the returned {@code ItemMenuModifierMultipleChoiceBinding}. Throw {@link NullPointerException} if a required view is missing.
   * The root must be a {@code ConstraintLayout}, or the cast throws {@link ClassCastException}.
   *
   * @param view The view being bound.
   * @return The new instantiated {@code ItemMenuModifierMultipleChoiceBinding}.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public static ItemMenuModifierMultipleChoiceBinding bind(@NonNull View view) {
    @SuppressWarnings("RedundantSuppression")
    @NonNull int id;

    // id always holds the last lookup tried, so the exception reports the first missing view.
    missingId: {
      id = R.id.modifierForwardIcon;
      final ImageView modifierForwardIcon = (ImageView) view.findViewById(id);
      if (modifierForwardIcon == null) {break missingId;}

      id = R.id.modifierItemCheckBox;
      final CheckBox modifierItemCheckBox = (CheckBox) view.findViewById(id);
      if (modifierItemCheckBox == null) {break missingId;}

      id = R.id.wrapperLayout;
      final View wrapperLayout = view.findViewById(id);
      if (wrapperLayout == null) {break missingId;}
      final IncludeAddonTextItemBinding binding_wrapperLayout = IncludeAddonTextItemBinding.bind(wrapperLayout);

      return new ItemMenuModifierMultipleChoiceBinding((ConstraintLayout) view, modifierForwardIcon, modifierItemCheckBox, binding_wrapperLayout);
    }
    @NonNull final String resName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
