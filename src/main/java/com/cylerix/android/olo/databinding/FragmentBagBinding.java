package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.cylerix.android.design.MessageView;
import com.cylerix.android.view.ContentErrorViewFlipper;

public final class FragmentBagBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView bagModify;

  @NonNull
  public final View bagPriceDivider;

  @NonNull
  public final Button bagProceedToCheckout;

  @NonNull
  public final RecyclerView bagRecyclerView;

  @NonNull
  public final TextView bagRemoveAll;

  /**
   * This is the AppCompat Toolbar, not android.widget.Toolbar. Code that casts it or sets it as
   * the support action bar must use that type.
   */
  @NonNull
  public final Toolbar bagToolbar;

  @NonNull
  public final ImageView bagToolbarLogo;

  /**
   * This binding only keeps a reference to the flipper. It switches no states itself.
   */
  @NonNull
  public final ContentErrorViewFlipper contentErrorViewFlipper;

  /**
   * Shares the MessageView type with merchantMessageView. Swapping them at construction would put
   * each message in the other's slot.
   */
  @NonNull
  public final MessageView deliveryMinimumMessageView;

  @NonNull
  public final MessageView merchantMessageView;

  /**
   * A FrameLayout, while totalSummaryValue is a TextView. The names are close but the types
   * differ.
   */
  @NonNull
  public final FrameLayout totalSummaryLabelValue;

  @NonNull
  public final TextView totalSummaryValue;

  /**
   * Arguments are matched only by position. Several share a type (TextView, MessageView,
   * ConstraintLayout), so reordering compiles but binds the wrong views.
   */
  public FragmentBagBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull TextView bagModify, @NonNull View bagPriceDivider,
      @NonNull Button bagProceedToCheckout, @NonNull RecyclerView bagRecyclerView,
      @NonNull TextView bagRemoveAll, @NonNull Toolbar bagToolbar, @NonNull ImageView bagToolbarLogo,
      @NonNull ConstraintLayout contentConstraintLayout,
      @NonNull ContentErrorViewFlipper contentErrorViewFlipper,
      @NonNull MessageView deliveryMinimumMessageView,
      @NonNull MessageView merchantMessageView,
      @NonNull TextView totalSummaryLabel,
      @NonNull FrameLayout totalSummaryLabelValue, @NonNull TextView totalSummaryValue) {
    this.rootView = rootView;
    this.bagModify = bagModify;
    this.bagPriceDivider = bagPriceDivider;
    this.bagProceedToCheckout = bagProceedToCheckout;
    this.bagRecyclerView = bagRecyclerView;
    this.bagRemoveAll = bagRemoveAll;
    this.bagToolbar = bagToolbar;
    this.bagToolbarLogo = bagToolbarLogo;
    this.contentErrorViewFlipper = contentErrorViewFlipper;
    this.deliveryMinimumMessageView = deliveryMinimumMessageView;
    this.merchantMessageView = merchantMessageView;
    this.totalSummaryLabelValue = totalSummaryLabelValue;
    this.totalSummaryValue = totalSummaryValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
