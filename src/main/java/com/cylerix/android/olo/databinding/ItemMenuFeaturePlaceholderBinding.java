package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.cylerix.android.olo.R;

/**
 * Place holder view for feature item.
 */
public final class ItemMenuFeaturePlaceholderBinding implements ViewBinding {
  /**
   * Card root returned by getRoot; this binding exposes no child views, so placeholder content
   * cannot be changed through it.
   */
  @NonNull
  public final CardView rootView;

  public ItemMenuFeaturePlaceholderBinding(@NonNull CardView rootView,
      @NonNull ImageView itemMenuItems, @NonNull TextView menuForwardIcon,
      @NonNull TextView title, @NonNull TextView menuRowTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/item_menu_feature_placeholder.xml} with no parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The new instantiated {@code ItemMenuFeaturePlaceholderBinding}.
   */
  @NonNull
  public static ItemMenuFeaturePlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/item_menu_feature_placeholder.xml}. {@code parent} supplies the
   * layout params; the root is added to it only when {@code attachToParent} is true. Throw
   * {@link NullPointerException} if a required view is missing.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent whose layout params the root takes, may be null.
   * @param attachToParent Whether the root is added to {@code parent}.
   * @return The new instantiated {@code ItemMenuFeaturePlaceholderBinding}.
   */
  @NonNull
  public static ItemMenuFeaturePlaceholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    final View root = inflater.inflate(R.layout.item_menu_feature_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an already inflated view to the returned {@code ItemMenuFeaturePlaceholderBinding}. Throw {@link NullPointerException} if a required view is missing.
   * The root must be a {@code CardView}, or the cast throws {@link ClassCastException}.
   *
   * @param view The view being bound.
   * @return The new instantiated {@code ItemMenuFeaturePlaceholderBinding}.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public static ItemMenuFeaturePlaceholderBinding bind(@NonNull View view) {
    @SuppressWarnings("RedundantSuppression")
    @NonNull int id;

    // id always holds the last lookup tried, so the exception reports the first missing view.
    missingId: {
      id = R.id.itemMenuItems;
      final ImageView itemMenuItems = (ImageView) view.findViewById(id);
      if (itemMenuItems == null) {break missingId;}

      id = R.id.menuForwardIcon;
      final TextView menuForwardIcon = (TextView) view.findViewById(id);
      if (menuForwardIcon == null) {break missingId;}

      id = R.id.title;
      final TextView title = (TextView) view.findViewById(id);
      if (title == null) {break missingId;}

      id = R.id.menuRowTitle;
      final TextView menuRowTitle = (TextView) view.findViewById(id);
      if (menuRowTitle == null) {break missingId;}

      return new ItemMenuFeaturePlaceholderBinding((CardView) view, itemMenuItems, menuForwardIcon, title, menuRowTitle);
    }
    @NonNull final String resName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
