package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.cylerix.android.olo.R;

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

  /**
   * Inflate a new view hierarchy from {@code res/layout/item_menu_item_default_modifiers.xml} with no parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The new instantiated {@code ItemMenuItemDefaultModifiersBinding}.
   */
  @NonNull
  public static ItemMenuItemDefaultModifiersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/item_menu_item_default_modifiers.xml}. {@code parent} supplies the
   * layout params; the root is added to it only when {@code attachToParent} is true. Throw
   * {@link NullPointerException} if a required view is missing.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent whose layout params the root takes, may be null.
   * @param attachToParent Whether the root is added to {@code parent}.
   * @return The new instantiated {@code ItemMenuItemDefaultModifiersBinding}.
   */
  @NonNull
  public static ItemMenuItemDefaultModifiersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    final View root = inflater.inflate(R.layout.item_menu_item_default_modifiers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an already inflated view to the returned {@code ItemMenuItemDefaultModifiersBinding}. Throw {@link NullPointerException} if a required view is missing.
   * The root must be a {@code ConstraintLayout}, or the cast throws {@link ClassCastException}.
   *
   * @param view The view being bound.
   * @return The new instantiated {@code ItemMenuItemDefaultModifiersBinding}.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public static ItemMenuItemDefaultModifiersBinding bind(@NonNull View view) {
    @SuppressWarnings("RedundantSuppression")
    @NonNull int id;

    // id always holds the last lookup tried, so the exception reports the first missing view.
    missingId: {
      id = R.id.modifierDefaultEditImage;
      final ImageView modifierDefaultEditImage = (ImageView) view.findViewById(id);
      if (modifierDefaultEditImage == null) {break missingId;}

      id = R.id.wrapperLayout;
      final View wrapperLayout = view.findViewById(id);
      if (wrapperLayout == null) {break missingId;}
      final IncludeAddonTextItemBinding binding_wrapperLayout = IncludeAddonTextItemBinding.bind(wrapperLayout);

      return new ItemMenuItemDefaultModifiersBinding((ConstraintLayout) view, modifierDefaultEditImage, binding_wrapperLayout);
    }
    @NonNull final String resName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
