package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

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

}
