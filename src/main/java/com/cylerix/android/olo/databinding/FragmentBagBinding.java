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
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.cylerix.android.olo.R;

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

  /**
   * Inflate a new view hierarchy from {@code res/layout/fragment_bag.xml} with no parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The new instantiated {@code FragmentBagBinding}.
   */
  @NonNull
  public static FragmentBagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/fragment_bag.xml}. {@code parent} supplies the
   * layout params; the root is added to it only when {@code attachToParent} is true. Throw
   * {@link NullPointerException} if a required view is missing.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent whose layout params the root takes, may be null.
   * @param attachToParent Whether the root is added to {@code parent}.
   * @return The new instantiated {@code FragmentBagBinding}.
   */
  @NonNull
  public static FragmentBagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    final View root = inflater.inflate(R.layout.fragment_bag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an already inflated view to the returned {@code FragmentBagBinding}. Throw {@link NullPointerException} if a required view is missing.
   * The root must be a {@code ConstraintLayout}, or the cast throws {@link ClassCastException}.
   *
   * @param view The view being bound.
   * @return The new instantiated {@code FragmentBagBinding}.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public static FragmentBagBinding bind(@NonNull View view) {
    @SuppressWarnings("RedundantSuppression")
    @NonNull int id;

    // id always holds the last lookup tried, so the exception reports the first missing view.
    missingId: {
      id = R.id.appBar;
      final AppBarLayout appBar = (AppBarLayout) view.findViewById(id);
      if (appBar == null) {break missingId;}

      id = R.id.bagModify;
      final TextView bagModify = (TextView) view.findViewById(id);
      if (bagModify == null) {break missingId;}

      id = R.id.bagPriceDivider;
      final View bagPriceDivider = (View) view.findViewById(id);
      if (bagPriceDivider == null) {break missingId;}

      id = R.id.bagProceedToCheckout;
      final Button bagProceedToCheckout = (Button) view.findViewById(id);
      if (bagProceedToCheckout == null) {break missingId;}

      id = R.id.bagRecyclerView;
      final RecyclerView bagRecyclerView = (RecyclerView) view.findViewById(id);
      if (bagRecyclerView == null) {break missingId;}

      id = R.id.bagRemoveAll;
      final TextView bagRemoveAll = (TextView) view.findViewById(id);
      if (bagRemoveAll == null) {break missingId;}

      id = R.id.bagToolbar;
      final Toolbar bagToolbar = (Toolbar) view.findViewById(id);
      if (bagToolbar == null) {break missingId;}

      id = R.id.bagToolbarLogo;
      final ImageView bagToolbarLogo = (ImageView) view.findViewById(id);
      if (bagToolbarLogo == null) {break missingId;}

      id = R.id.contentConstraintLayout;
      final ConstraintLayout contentConstraintLayout = (ConstraintLayout) view.findViewById(id);
      if (contentConstraintLayout == null) {break missingId;}

      id = R.id.contentErrorViewFlipper;
      final ContentErrorViewFlipper contentErrorViewFlipper = (ContentErrorViewFlipper) view.findViewById(id);
      if (contentErrorViewFlipper == null) {break missingId;}

      id = R.id.deliveryMinimumMessageView;
      final MessageView deliveryMinimumMessageView = (MessageView) view.findViewById(id);
      if (deliveryMinimumMessageView == null) {break missingId;}

      id = R.id.merchantMessageView;
      final MessageView merchantMessageView = (MessageView) view.findViewById(id);
      if (merchantMessageView == null) {break missingId;}

      id = R.id.totalSummaryLabel;
      final TextView totalSummaryLabel = (TextView) view.findViewById(id);
      if (totalSummaryLabel == null) {break missingId;}

      id = R.id.totalSummaryLabelValue;
      final FrameLayout totalSummaryLabelValue = (FrameLayout) view.findViewById(id);
      if (totalSummaryLabelValue == null) {break missingId;}

      id = R.id.totalSummaryValue;
      final TextView totalSummaryValue = (TextView) view.findViewById(id);
      if (totalSummaryValue == null) {break missingId;}

      return new FragmentBagBinding((ConstraintLayout) view, appBar, bagModify, bagPriceDivider, bagProceedToCheckout, bagRecyclerView, bagRemoveAll, bagToolbar, bagToolbarLogo, contentConstraintLayout, contentErrorViewFlipper, deliveryMinimumMessageView, merchantMessageView, totalSummaryLabel, totalSummaryLabelValue, totalSummaryValue);
    }
    @NonNull final String resName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
