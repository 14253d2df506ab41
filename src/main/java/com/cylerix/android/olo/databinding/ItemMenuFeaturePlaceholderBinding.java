package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Place holder view for feature item.
 */
public final class ItemMenuFeaturePlaceholderBinding implements ViewBinding {
  /**
   * Card root returned by getRoot; this binding exposes no child views, so placeholder content
   * cannot be changed through it.
   */
  @NonNull
  public final CardView rootView;

  public ItemMenuFeaturePlaceholderBinding(@NonNull CardView rootView,
      @NonNull ImageView itemMenuItems, @NonNull TextView menuForwardIcon,
      @NonNull TextView title, @NonNull TextView menuRowTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
