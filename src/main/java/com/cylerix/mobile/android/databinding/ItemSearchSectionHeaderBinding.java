package com.cylerix.mobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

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
}
