package com.cylerix.android.design.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.cylerix.android.design.R;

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

  /**
   * Inflate the layout into {@code parent}, whose root is {@code <merge>}, so its views become
   * children of {@code parent}. Throw {@link NullPointerException} if a required view is missing.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The view the layout merges into.
   * @return The new instantiated {@code ViewPaymentListItemBinding}.
   */
  @NonNull
  public static ViewPaymentListItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_payment_list_item, parent);
    return bind(parent);
  }

  /**
   * Bind an already inflated view to the returned {@code ViewPaymentListItemBinding}. Throw {@link NullPointerException} if a required view is missing.
   * The views are looked up under {@code view}, the parent the layout was merged into.
   *
   * @param view The view being bound.
   * @return The new instantiated {@code ViewPaymentListItemBinding}.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public static ViewPaymentListItemBinding bind(@NonNull View view) {
    @SuppressWarnings("RedundantSuppression")
    @NonNull int id;

    // id always holds the last lookup tried, so the exception reports the first missing view.
    missingId: {
      id = R.id.chevronView;
      final ImageView chevronView = (ImageView) view.findViewById(id);
      if (chevronView == null) {break missingId;}

      id = R.id.iconView;
      final ImageView iconView = (ImageView) view.findViewById(id);
      if (iconView == null) {break missingId;}

      id = R.id.paymentsContainer;
      final LinearLayout paymentsContainer = (LinearLayout) view.findViewById(id);
      if (paymentsContainer == null) {break missingId;}

      id = R.id.primaryTextView;
      final TextView primaryTextView = (TextView) view.findViewById(id);
      if (primaryTextView == null) {break missingId;}

      return new ViewPaymentListItemBinding(view, chevronView, iconView, paymentsContainer, primaryTextView);
    }
    @NonNull final String resName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
