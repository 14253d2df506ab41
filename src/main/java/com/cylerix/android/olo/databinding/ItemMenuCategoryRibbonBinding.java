package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.cylerix.android.olo.R;

/**
 * rootView and root are separate FrameLayout arguments.
 */
public final class ItemMenuCategoryRibbonBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView titleTextView;

  public ItemMenuCategoryRibbonBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout root,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.root = root;
    this.titleTextView = titleTextView;
  }

  /**
   * Returns rootView, not the root field.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/item_menu_category_ribbon.xml} with no parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The new instantiated {@code ItemMenuCategoryRibbonBinding}.
   */
  @NonNull
  public static ItemMenuCategoryRibbonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/item_menu_category_ribbon.xml}. {@code parent} supplies the
   * layout params; the root is added to it only when {@code attachToParent} is true. Throw
   * {@link NullPointerException} if a required view is missing.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent whose layout params the root takes, may be null.
   * @param attachToParent Whether the root is added to {@code parent}.
   * @return The new instantiated {@code ItemMenuCategoryRibbonBinding}.
   */
  @NonNull
  public static ItemMenuCategoryRibbonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    final View root = inflater.inflate(R.layout.item_menu_category_ribbon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an already inflated view to the returned {@code ItemMenuCategoryRibbonBinding}. Throw {@link NullPointerException} if a required view is missing.
   * The root must be a {@code FrameLayout}, or the cast throws {@link ClassCastException}.
   *
   * @param view The view being bound.
   * @return The new instantiated {@code ItemMenuCategoryRibbonBinding}.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public static ItemMenuCategoryRibbonBinding bind(@NonNull View view) {
    // The root view is itself the root view, so it fills both the root and the
    // root argument. The cast runs before any lookup.
    final FrameLayout root = (FrameLayout) view;

    @SuppressWarnings("RedundantSuppression")
    @NonNull int id;

    // id always holds the last lookup tried, so the exception reports the first missing view.
    missingId: {
      id = R.id.titleTextView;
      final TextView titleTextView = (TextView) view.findViewById(id);
      if (titleTextView == null) {break missingId;}

      return new ItemMenuCategoryRibbonBinding(root, root, titleTextView);
    }
    @NonNull final String resName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
