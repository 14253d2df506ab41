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

  /**
   * Inflate a new view hierarchy from {@code res/layout/item_menu_item_addon.xml} with no parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The new instantiated {@code ItemMenuItemAddonBinding}.
   */
  @NonNull
  public static ItemMenuItemAddonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/item_menu_item_addon.xml}. {@code parent} supplies the
   * layout params; the root is added to it only when {@code attachToParent} is true. Throw
   * {@link NullPointerException} if a required view is missing.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent whose layout params the root takes, may be null.
   * @param attachToParent Whether the root is added to {@code parent}.
   * @return The new instantiated {@code ItemMenuItemAddonBinding}.
   */
  @NonNull
  public static ItemMenuItemAddonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    final View root = inflater.inflate(R.layout.item_menu_item_addon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an already inflated view to the returned {@code ItemMenuItemAddonBinding}. Throw {@link NullPointerException} if a required view is missing.
   * The root must be a {@code ConstraintLayout}, or the cast throws {@link ClassCastException}.
   *
   * @param view The view being bound.
   * @return The new instantiated {@code ItemMenuItemAddonBinding}.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public static ItemMenuItemAddonBinding bind(@NonNull View view) {
    @SuppressWarnings("RedundantSuppression")
    @NonNull int id;

    // id always holds the last lookup tried, so the exception reports the first missing view.
    missingId: {
      id = R.id.addonForwardIcon;
      final ImageView addonForwardIcon = (ImageView) view.findViewById(id);
      if (addonForwardIcon == null) {break missingId;}

      id = R.id.wrapperLayout;
      final View wrapperLayout = view.findViewById(id);
      if (wrapperLayout == null) {break missingId;}
      final IncludeAddonTextItemBinding binding_wrapperLayout = IncludeAddonTextItemBinding.bind(wrapperLayout);

      return new ItemMenuItemAddonBinding((ConstraintLayout) view, addonForwardIcon, binding_wrapperLayout);
    }
    @NonNull final String resName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
