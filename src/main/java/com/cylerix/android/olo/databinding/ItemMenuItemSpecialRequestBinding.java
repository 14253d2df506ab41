package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.cylerix.android.olo.R;

/**
 * Special Request Item Element.
 */
public final class ItemMenuItemSpecialRequestBinding implements ViewBinding {
  /**
   * Root layout of the special request row, returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Subtitle text of the row; the only child view this binding exposes.
   */
  @NonNull
  public final TextView menuItemSpecialRequestSubtitle;

  public ItemMenuItemSpecialRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView menuItemSpecialRequestForwardIcon,
      @NonNull TextView menuItemSpecialRequestSubtitle,
      @NonNull TextView menuItemSpecialRequestTitle) {
    this.rootView = rootView;
    this.menuItemSpecialRequestSubtitle = menuItemSpecialRequestSubtitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/item_menu_item_special_request.xml} with no parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The new instantiated {@code ItemMenuItemSpecialRequestBinding}.
   */
  @NonNull
  public static ItemMenuItemSpecialRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/item_menu_item_special_request.xml}. {@code parent} supplies the
   * layout params; the root is added to it only when {@code attachToParent} is true. Throw
   * {@link NullPointerException} if a required view is missing.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent whose layout params the root takes, may be null.
   * @param attachToParent Whether the root is added to {@code parent}.
   * @return The new instantiated {@code ItemMenuItemSpecialRequestBinding}.
   */
  @NonNull
  public static ItemMenuItemSpecialRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    final View root = inflater.inflate(R.layout.item_menu_item_special_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an already inflated view to the returned {@code ItemMenuItemSpecialRequestBinding}. Throw {@link NullPointerException} if a required view is missing.
   * The root must be a {@code ConstraintLayout}, or the cast throws {@link ClassCastException}.
   *
   * @param view The view being bound.
   * @return The new instantiated {@code ItemMenuItemSpecialRequestBinding}.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public static ItemMenuItemSpecialRequestBinding bind(@NonNull View view) {
    @SuppressWarnings("RedundantSuppression")
    @NonNull int id;

    // id always holds the last lookup tried, so the exception reports the first missing view.
    missingId: {
      id = R.id.menuItemSpecialRequestForwardIcon;
      final ImageView menuItemSpecialRequestForwardIcon = (ImageView) view.findViewById(id);
      if (menuItemSpecialRequestForwardIcon == null) {break missingId;}

      id = R.id.menuItemSpecialRequestSubtitle;
      final TextView menuItemSpecialRequestSubtitle = (TextView) view.findViewById(id);
      if (menuItemSpecialRequestSubtitle == null) {break missingId;}

      id = R.id.menuItemSpecialRequestTitle;
      final TextView menuItemSpecialRequestTitle = (TextView) view.findViewById(id);
      if (menuItemSpecialRequestTitle == null) {break missingId;}

      return new ItemMenuItemSpecialRequestBinding((ConstraintLayout) view, menuItemSpecialRequestForwardIcon, menuItemSpecialRequestSubtitle, menuItemSpecialRequestTitle);
    }
    @NonNull final String resName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
