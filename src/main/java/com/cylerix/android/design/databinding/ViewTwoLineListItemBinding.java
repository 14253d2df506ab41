package com.cylerix.android.design.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.cylerix.android.design.R;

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

  /**
   * Inflate the layout into {@code parent}, whose root is {@code <merge>}, so its views become
   * children of {@code parent}. Throw {@link NullPointerException} if a required view is missing.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The view the layout merges into.
   * @return The new instantiated {@code ViewTwoLineListItemBinding}.
   */
  @NonNull
  public static ViewTwoLineListItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_two_line_list_item, parent);
    return bind(parent);
  }

  /**
   * Bind an already inflated view to the returned {@code ViewTwoLineListItemBinding}. Throw {@link NullPointerException} if a required view is missing.
   * The views are looked up under {@code view}, the parent the layout was merged into.
   *
   * @param view The view being bound.
   * @return The new instantiated {@code ViewTwoLineListItemBinding}.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public static ViewTwoLineListItemBinding bind(@NonNull View view) {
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

      id = R.id.primaryTextView;
      final TextView primaryTextView = (TextView) view.findViewById(id);
      if (primaryTextView == null) {break missingId;}

      id = R.id.secondaryTextView;
      final TextView secondaryTextView = (TextView) view.findViewById(id);
      if (secondaryTextView == null) {break missingId;}

      return new ViewTwoLineListItemBinding(view, chevronView, iconView, primaryTextView, secondaryTextView);
    }
    @NonNull final String resName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
