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
 * Item view of a single feature item.
 */
public final class ItemMenuFeatureItemBinding implements ViewBinding {
  /**
   * Card that forms the root of one featured item; getRoot returns it.
   */
  @NonNull
  public final CardView rootView;

  /**
   * Nested binding for the shared menu item layout shown inside the card.
   */
  @NonNull
  public final IncludeMenuItemBinding menuItemLayout;

  public ItemMenuFeatureItemBinding(@NonNull CardView rootView,
      @NonNull IncludeMenuItemBinding menuItemLayout) {
    this.rootView = rootView;
    this.menuItemLayout = menuItemLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/item_menu_feature_item.xml} with no parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The new instantiated {@code ItemMenuFeatureItemBinding}.
   */
  @NonNull
  public static ItemMenuFeatureItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/item_menu_feature_item.xml}. {@code parent} supplies the
   * layout params; the root is added to it only when {@code attachToParent} is true. Throw
   * {@link NullPointerException} if a required view is missing.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent whose layout params the root takes, may be null.
   * @param attachToParent Whether the root is added to {@code parent}.
   * @return The new instantiated {@code ItemMenuFeatureItemBinding}.
   */
  @NonNull
  public static ItemMenuFeatureItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    final View root = inflater.inflate(R.layout.item_menu_feature_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an already inflated view to the returned {@code ItemMenuFeatureItemBinding}. Throw {@link NullPointerException} if a required view is missing.
   * The root must be a {@code CardView}, or the cast throws {@link ClassCastException}.
   *
   * @param view The view being bound.
   * @return The new instantiated {@code ItemMenuFeatureItemBinding}.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public static ItemMenuFeatureItemBinding bind(@NonNull View view) {
    @SuppressWarnings("RedundantSuppression")
    @NonNull int id;

    // id always holds the last lookup tried, so the exception reports the first missing view.
    missingId: {
      id = R.id.menuItemLayout;
      final View menuItemLayout = view.findViewById(id);
      if (menuItemLayout == null) {break missingId;}
      final IncludeMenuItemBinding binding_menuItemLayout = IncludeMenuItemBinding.bind(menuItemLayout);

      return new ItemMenuFeatureItemBinding((CardView) view, binding_menuItemLayout);
    }
    @NonNull final String resName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
