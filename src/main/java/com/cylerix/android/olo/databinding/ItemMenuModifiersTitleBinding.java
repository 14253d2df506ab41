package com.cylerix.android.olo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylerix.mobile.android.R;

/**
 * HEADING ELEMENT Menu Items Modifier Title.
 */
public final class ItemMenuModifiersTitleBinding implements ViewBinding {
  /**
   * When built by inflate this is the same TextView as itemModifierTitle.
   */
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView itemModifierTitle;

  public ItemMenuModifiersTitleBinding(@NonNull TextView rootView,
      @NonNull TextView itemModifierTitle) {
    this.rootView = rootView;
    this.itemModifierTitle = itemModifierTitle;
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource. Throws
   * {@link NullPointerException} if {@code attachToParent} is true and {@code parent} is
   * {@code null}.
   */
  @NonNull
  public static ItemMenuModifiersTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root with the parent's layout params
    // without attaching it yet.
    View root = inflater.inflate(R.layout.item_menu_modifiers_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    if (root == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's root is the title itself, so a root of another type throws ClassCastException.
    TextView itemModifierTitle = (TextView) root;

    // Same view passed twice: it is both the root and the title.
    return new ItemMenuModifiersTitleBinding(itemModifierTitle, itemModifierTitle);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/item_menu_modifiers_title.xml} with no parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The new instantiated {@code ItemMenuModifiersTitleBinding}.
   */
  @NonNull
  public static ItemMenuModifiersTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Bind an already inflated view to the returned {@code ItemMenuModifiersTitleBinding}. Throw {@link NullPointerException} if a required view is missing.
   * The root must be a {@code TextView}, or the cast throws {@link ClassCastException}.
   *
   * @param view The view being bound.
   * @return The new instantiated {@code ItemMenuModifiersTitleBinding}.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public static ItemMenuModifiersTitleBinding bind(@NonNull View view) {
    // The root view is itself the itemModifierTitle view, so it fills both the root and the
    // itemModifierTitle argument. The cast runs before any lookup.
    final TextView itemModifierTitle = (TextView) view;

    return new ItemMenuModifiersTitleBinding(itemModifierTitle, itemModifierTitle);
  }
}
