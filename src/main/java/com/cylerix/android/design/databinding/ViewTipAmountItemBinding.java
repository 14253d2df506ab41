package com.cylerix.android.design.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.cylerix.android.design.R;

/**
 * Represents a tip item view.
 */
public final class ViewTipAmountItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialButtonToggleGroup buttonGroup;

  /**
   * A MaterialButton, so it supports a checked state when placed in a MaterialButtonToggleGroup.
   */
  @NonNull
  public final MaterialButton customButton;

  @NonNull
  public final TextView primaryTextView;

  @NonNull
  public final TextView tipAmountTextView;

  /**
   * Argument order matters. primaryTextView and tipAmountTextView are both TextViews and are told
   * apart only by position.
   */
  public ViewTipAmountItemBinding(@NonNull View rootView,
      @NonNull LinearLayout containerLayout,
      @NonNull MaterialButtonToggleGroup buttonGroup, @NonNull MaterialButton customButton,
      @NonNull ImageView tipEditImageView, @NonNull TextView primaryTextView,
      @NonNull TextView tipAmountTextView) {
    this.rootView = rootView;
    this.buttonGroup = buttonGroup;
    this.customButton = customButton;
    this.primaryTextView = primaryTextView;
    this.tipAmountTextView = tipAmountTextView;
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
   * @return The new instantiated {@code ViewTipAmountItemBinding}.
   */
  @NonNull
  public static ViewTipAmountItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_tip_amount_item, parent);
    return bind(parent);
  }

  /**
   * Bind an already inflated view to the returned {@code ViewTipAmountItemBinding}. Throw {@link NullPointerException} if a required view is missing.
   * The views are looked up under {@code view}, the parent the layout was merged into.
   *
   * @param view The view being bound.
   * @return The new instantiated {@code ViewTipAmountItemBinding}.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public static ViewTipAmountItemBinding bind(@NonNull View view) {
    @SuppressWarnings("RedundantSuppression")
    @NonNull int id;

    // id always holds the last lookup tried, so the exception reports the first missing view.
    missingId: {
      id = R.id.containerLayout;
      final LinearLayout containerLayout = (LinearLayout) view.findViewById(id);
      if (containerLayout == null) {break missingId;}

      id = R.id.buttonGroup;
      final MaterialButtonToggleGroup buttonGroup = (MaterialButtonToggleGroup) view.findViewById(id);
      if (buttonGroup == null) {break missingId;}

      id = R.id.customButton;
      final MaterialButton customButton = (MaterialButton) view.findViewById(id);
      if (customButton == null) {break missingId;}

      id = R.id.tipEditImageView;
      final ImageView tipEditImageView = (ImageView) view.findViewById(id);
      if (tipEditImageView == null) {break missingId;}

      id = R.id.primaryTextView;
      final TextView primaryTextView = (TextView) view.findViewById(id);
      if (primaryTextView == null) {break missingId;}

      id = R.id.tipAmountTextView;
      final TextView tipAmountTextView = (TextView) view.findViewById(id);
      if (tipAmountTextView == null) {break missingId;}

      return new ViewTipAmountItemBinding(view, containerLayout, buttonGroup, customButton, tipEditImageView, primaryTextView, tipAmountTextView);
    }
    @NonNull final String resName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
