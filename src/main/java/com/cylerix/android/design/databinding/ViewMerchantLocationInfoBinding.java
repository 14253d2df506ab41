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

  /**
   * Inflate the layout into {@code parent}, whose root is {@code <merge>}, so its views become
   * children of {@code parent}. Throw {@link NullPointerException} if a required view is missing.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The view the layout merges into.
   * @return The new instantiated {@code ViewMerchantLocationInfoBinding}.
   */
  @NonNull
  public static ViewMerchantLocationInfoBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_merchant_location_info, parent);
    return bind(parent);
  }

  /**
   * Bind an already inflated view to the returned {@code ViewMerchantLocationInfoBinding}. Throw {@link NullPointerException} if a required view is missing.
   * The views are looked up under {@code view}, the parent the layout was merged into.
   *
   * @param view The view being bound.
   * @return The new instantiated {@code ViewMerchantLocationInfoBinding}.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public static ViewMerchantLocationInfoBinding bind(@NonNull View view) {
    @SuppressWarnings("RedundantSuppression")
    @NonNull int id;

    // id always holds the last lookup tried, so the exception reports the first missing view.
    missingId: {
      id = R.id.container;
      final LinearLayout container = (LinearLayout) view.findViewById(id);
      if (container == null) {break missingId;}

      id = R.id.iconView;
      final ImageView iconView = (ImageView) view.findViewById(id);
      if (iconView == null) {break missingId;}

      id = R.id.primaryTextView;
      final TextView primaryTextView = (TextView) view.findViewById(id);
      if (primaryTextView == null) {break missingId;}

      id = R.id.secondaryTextView;
      final TextView secondaryTextView = (TextView) view.findViewById(id);
      if (secondaryTextView == null) {break missingId;}

      return new ViewMerchantLocationInfoBinding(view, container, iconView, primaryTextView, secondaryTextView);
    }
    @NonNull final String resName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
