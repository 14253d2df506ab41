package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.cylerix.android.olo.R;

/**
 * Previous order button item.
 */
public final class ItemMenuPreviousButtonBinding implements ViewBinding {
  /**
   * Button root returned by getRoot.
   */
  @NonNull
  public final Button rootView;

  /**
   * Button exposed so callers can attach its click listener.
   */
  @NonNull
  public final Button menuPreviousOrder;

  public ItemMenuPreviousButtonBinding(@NonNull Button rootView,
      @NonNull Button menuPreviousOrder) {
    this.rootView = rootView;
    this.menuPreviousOrder = menuPreviousOrder;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/item_menu_previous_button.xml} with no parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The new instantiated {@code ItemMenuPreviousButtonBinding}.
   */
  @NonNull
  public static ItemMenuPreviousButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/item_menu_previous_button.xml}. {@code parent} supplies the
   * layout params; the root is added to it only when {@code attachToParent} is true. Throw
   * {@link NullPointerException} if a required view is missing.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent whose layout params the root takes, may be null.
   * @param attachToParent Whether the root is added to {@code parent}.
   * @return The new instantiated {@code ItemMenuPreviousButtonBinding}.
   */
  @NonNull
  public static ItemMenuPreviousButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    final View root = inflater.inflate(R.layout.item_menu_previous_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an already inflated view to the returned {@code ItemMenuPreviousButtonBinding}. Throw {@link NullPointerException} if a required view is missing.
   * The root must be a {@code Button}, or the cast throws {@link ClassCastException}.
   *
   * @param view The view being bound.
   * @return The new instantiated {@code ItemMenuPreviousButtonBinding}.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public static ItemMenuPreviousButtonBinding bind(@NonNull View view) {
    // The root view is itself the menuPreviousOrder view, so it fills both the root and the
    // menuPreviousOrder argument. The cast runs before any lookup.
    final Button menuPreviousOrder = (Button) view;

    return new ItemMenuPreviousButtonBinding(menuPreviousOrder, menuPreviousOrder);
  }
}
