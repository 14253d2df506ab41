package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.cylerix.android.olo.R;

/**
 * rootView and menuCategoryTitle are separate TextView arguments. getRoot returns rootView.
 */
public final class ItemMenuCategoryBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView menuCategoryTitle;

  public ItemMenuCategoryBinding(@NonNull TextView rootView,
      @NonNull TextView menuCategoryTitle) {
    this.rootView = rootView;
    this.menuCategoryTitle = menuCategoryTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/item_menu_category.xml} with no parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The new instantiated {@code ItemMenuCategoryBinding}.
   */
  @NonNull
  public static ItemMenuCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/item_menu_category.xml}. {@code parent} supplies the
   * layout params; the root is added to it only when {@code attachToParent} is true. Throw
   * {@link NullPointerException} if a required view is missing.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent whose layout params the root takes, may be null.
   * @param attachToParent Whether the root is added to {@code parent}.
   * @return The new instantiated {@code ItemMenuCategoryBinding}.
   */
  @NonNull
  public static ItemMenuCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    final View root = inflater.inflate(R.layout.item_menu_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an already inflated view to the returned {@code ItemMenuCategoryBinding}. Throw {@link NullPointerException} if a required view is missing.
   * The root must be a {@code TextView}, or the cast throws {@link ClassCastException}.
   *
   * @param view The view being bound.
   * @return The new instantiated {@code ItemMenuCategoryBinding}.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public static ItemMenuCategoryBinding bind(@NonNull View view) {
    // The root view is itself the menuCategoryTitle view, so it fills both the root and the
    // menuCategoryTitle argument. The cast runs before any lookup.
    final TextView menuCategoryTitle = (TextView) view;

    return new ItemMenuCategoryBinding(menuCategoryTitle, menuCategoryTitle);
  }
}
