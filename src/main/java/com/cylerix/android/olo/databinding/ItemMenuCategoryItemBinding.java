package com.cylerix.android.olo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.cylerix.android.olo.R;

/**
 * The item's views live in the nested wrapperLayout binding. getRoot returns the card, not
 * wrapperLayout's root.
 */
public final class ItemMenuCategoryItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final IncludeMenuItemBinding wrapperLayout;

  public ItemMenuCategoryItemBinding(@NonNull CardView rootView,
      @NonNull IncludeMenuItemBinding wrapperLayout) {
    this.rootView = rootView;
    this.wrapperLayout = wrapperLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/item_menu_category_item.xml} with no parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The new instantiated {@code ItemMenuCategoryItemBinding}.
   */
  @NonNull
  public static ItemMenuCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/item_menu_category_item.xml}. {@code parent} supplies the
   * layout params; the root is added to it only when {@code attachToParent} is true. Throw
   * {@link NullPointerException} if a required view is missing.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent whose layout params the root takes, may be null.
   * @param attachToParent Whether the root is added to {@code parent}.
   * @return The new instantiated {@code ItemMenuCategoryItemBinding}.
   */
  @NonNull
  public static ItemMenuCategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    final View root = inflater.inflate(R.layout.item_menu_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an already inflated view to the returned {@code ItemMenuCategoryItemBinding}. Throw {@link NullPointerException} if a required view is missing.
   * The root must be a {@code CardView}, or the cast throws {@link ClassCastException}.
   *
   * @param view The view being bound.
   * @return The new instantiated {@code ItemMenuCategoryItemBinding}.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public static ItemMenuCategoryItemBinding bind(@NonNull View view) {
    @SuppressWarnings("RedundantSuppression")
    @NonNull int id;

    // id always holds the last lookup tried, so the exception reports the first missing view.
    missingId: {
      id = R.id.wrapperLayout;
      final View wrapperLayout = view.findViewById(id);
      if (wrapperLayout == null) {break missingId;}
      final IncludeMenuItemBinding binding_wrapperLayout = IncludeMenuItemBinding.bind(wrapperLayout);

      return new ItemMenuCategoryItemBinding((CardView) view, binding_wrapperLayout);
    }
    @NonNull final String resName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
