package com.cylerix.android.design.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A view which shows an icon, a label, a container of payments and a chevron.
 */
public final class ViewPaymentListItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * chevronView and iconView share the ImageView type, so constructor order is the only thing
   * keeping them apart.
   */
  @NonNull
  public final ImageView chevronView;

  @NonNull
  public final ImageView iconView;

  /**
   * Typed as LinearLayout so payment rows can be added to or removed from it directly.
   */
  @NonNull
  public final LinearLayout paymentsContainer;

  @NonNull
  public final TextView primaryTextView;

  public ViewPaymentListItemBinding(@NonNull View rootView, @NonNull ImageView chevronView,
      @NonNull ImageView iconView, @NonNull LinearLayout paymentsContainer,
      @NonNull TextView primaryTextView) {
    this.rootView = rootView;
    this.chevronView = chevronView;
    this.iconView = iconView;
    this.paymentsContainer = paymentsContainer;
    this.primaryTextView = primaryTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
