package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cylerix.mobile.android.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

/**
 * Binding for a menu item row. ItemMenuCategoryItemBinding holds this as a nested binding.
 */
public final class IncludeMenuItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView menuItemImageView;

  @NonNull
  public final TextView menuItemPrice;

  @NonNull
  public final TextView menuItemSubtitle;

  @NonNull
  public final TextView menuItemTitle;

  public IncludeMenuItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView menuItemImageView, @NonNull TextView menuItemPrice,
      @NonNull TextView menuItemSubtitle, @NonNull ConstraintLayout menuItemTextContainer,
      @NonNull TextView menuItemTitle) {
    this.rootView = rootView;
    this.menuItemImageView = menuItemImageView;
    this.menuItemPrice = menuItemPrice;
    this.menuItemSubtitle = menuItemSubtitle;
    this.menuItemTitle = menuItemTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Looks up the image, price, subtitle, text container and title in that order. Only the first
   * missing view is reported.
   */
  @NonNull
  public static IncludeMenuItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.menuItemImageView;
      ImageView menuItemImageView = rootView.findViewById(id);
      if (menuItemImageView == null) {
        break missingId;
      }

      id = R.id.menuItemPrice;
      TextView menuItemPrice = rootView.findViewById(id);
      if (menuItemPrice == null) {
        break missingId;
      }

      id = R.id.menuItemSubtitle;
      TextView menuItemSubtitle = rootView.findViewById(id);
      if (menuItemSubtitle == null) {
        break missingId;
      }

      // The text container must exist in the layout even though no field keeps it. A layout
      // without it fails here.
      id = R.id.menuItemTextContainer;
      ConstraintLayout menuItemTextContainer = rootView.findViewById(id);
      if (menuItemTextContainer == null) {
        break missingId;
      }

      id = R.id.menuItemTitle;
      TextView menuItemTitle = rootView.findViewById(id);
      if (menuItemTitle == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException after
      // every lookup has succeeded.
      return new IncludeMenuItemBinding((ConstraintLayout) rootView, menuItemImageView,
          menuItemPrice, menuItemSubtitle, menuItemTextContainer, menuItemTitle);
    }
    // getResourceName throws Resources.NotFoundException for an unknown id, and that exception
    // would replace the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/include_menu_item.xml} with no parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The new instantiated {@code IncludeMenuItemBinding}.
   */
  @NonNull
  public static IncludeMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/include_menu_item.xml}. {@code parent} supplies the
   * layout params; the root is added to it only when {@code attachToParent} is true. Throw
   * {@link NullPointerException} if a required view is missing.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent whose layout params the root takes, may be null.
   * @param attachToParent Whether the root is added to {@code parent}.
   * @return The new instantiated {@code IncludeMenuItemBinding}.
   */
  @NonNull
  public static IncludeMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    final View root = inflater.inflate(R.layout.include_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
