package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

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
}
