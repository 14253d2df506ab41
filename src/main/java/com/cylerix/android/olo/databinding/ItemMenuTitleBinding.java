package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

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

}
