package com.cylerix.android.design.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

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

}
