package com.cylerix.mobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.cylerix.mobile.android.R;

/**
 * The root is an AppCompatTextView; getRoot returns it as a plain View.
 */
public final class ItemSearchSectionHeaderBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * Both arguments have the same type, so passing them in reverse order is not caught.
   */
  public ItemSearchSectionHeaderBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/item_search_section_header.xml} with no parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The new instantiated {@code ItemSearchSectionHeaderBinding}.
   */
  @NonNull
  public static ItemSearchSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/item_search_section_header.xml}. {@code parent} supplies the
   * layout params; the root is added to it only when {@code attachToParent} is true. Throw
   * {@link NullPointerException} if a required view is missing.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent whose layout params the root takes, may be null.
   * @param attachToParent Whether the root is added to {@code parent}.
   * @return The new instantiated {@code ItemSearchSectionHeaderBinding}.
   */
  @NonNull
  public static ItemSearchSectionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    final View root = inflater.inflate(R.layout.item_search_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an already inflated view to the returned {@code ItemSearchSectionHeaderBinding}. Throw {@link NullPointerException} if a required view is missing.
   * The root must be a {@code AppCompatTextView}, or the cast throws {@link ClassCastException}.
   *
   * @param view The view being bound.
   * @return The new instantiated {@code ItemSearchSectionHeaderBinding}.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public static ItemSearchSectionHeaderBinding bind(@NonNull View view) {
    // The root view is itself the titleTextView view, so it fills both the root and the
    // titleTextView argument. The cast runs before any lookup.
    final AppCompatTextView titleTextView = (AppCompatTextView) view;

    return new ItemSearchSectionHeaderBinding(titleTextView, titleTextView);
  }
}
