package com.cylerix.android.design.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A container for two labels, an icon and a chevron.
 */
public final class ViewTwoLineListItemBinding implements ViewBinding {
  /**
   * getRoot returns this same instance.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView chevronView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView primaryTextView;

  @NonNull
  public final TextView secondaryTextView;

  /**
   * Two ImageViews and two TextViews are told apart only by position, so callers must keep this
   * exact argument order.
   */
  public ViewTwoLineListItemBinding(@NonNull View rootView, @NonNull ImageView chevronView,
      @NonNull ImageView iconView, @NonNull TextView primaryTextView,
      @NonNull TextView secondaryTextView) {
    this.rootView = rootView;
    this.chevronView = chevronView;
    this.iconView = iconView;
    this.primaryTextView = primaryTextView;
    this.secondaryTextView = secondaryTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
