package com.cylerix.android.design.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A view which shows two labels and an icon.
 */
public final class ViewMerchantLocationInfoBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * Kept separately from rootView. The constructor does not require the two to be different views.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView primaryTextView;

  @NonNull
  public final TextView secondaryTextView;

  /**
   * Only stores references, matched by position. Swapping the two TextView arguments compiles but
   * binds the labels the wrong way round.
   */
  public ViewMerchantLocationInfoBinding(@NonNull View rootView,
      @NonNull LinearLayout container, @NonNull ImageView iconView,
      @NonNull TextView primaryTextView, @NonNull TextView secondaryTextView) {
    this.rootView = rootView;
    this.container = container;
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
