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
 * Menu Row Title.
 */
public final class ItemMenuTitleBinding implements ViewBinding {
  /**
   * TextView root returned by getRoot.
   */
  @NonNull
  public final TextView rootView;

  /**
   * Text view that shows the menu row title.
   */
  @NonNull
  public final TextView menuRowTitle;

  public ItemMenuTitleBinding(@NonNull TextView rootView, @NonNull TextView menuRowTitle) {
    this.rootView = rootView;
    this.menuRowTitle = menuRowTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/item_menu_title.xml} with no parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The new instantiated {@code ItemMenuTitleBinding}.
   */
  @NonNull
  public static ItemMenuTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/item_menu_title.xml}. {@code parent} supplies the
   * layout params; the root is added to it only when {@code attachToParent} is true. Throw
   * {@link NullPointerException} if a required view is missing.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent whose layout params the root takes, may be null.
   * @param attachToParent Whether the root is added to {@code parent}.
   * @return The new instantiated {@code ItemMenuTitleBinding}.
   */
  @NonNull
  public static ItemMenuTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    final View root = inflater.inflate(R.layout.item_menu_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an already inflated view to the returned {@code ItemMenuTitleBinding}. Throw {@link NullPointerException} if a required view is missing.
   * The root must be a {@code TextView}, or the cast throws {@link ClassCastException}.
   *
   * @param view The view being bound.
   * @return The new instantiated {@code ItemMenuTitleBinding}.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public static ItemMenuTitleBinding bind(@NonNull View view) {
    // The root view is itself the menuRowTitle view, so it fills both the root and the
    // menuRowTitle argument. The cast runs before any lookup.
    final TextView menuRowTitle = (TextView) view;

    return new ItemMenuTitleBinding(menuRowTitle, menuRowTitle);
  }
}
