package com.cylerix.mobile.android.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * searchEditText is an EditText, so text input is read from this field.
 */
public final class ViewSearchBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final EditText searchEditText;

  /**
   * iconImageView and imageView2 are both ImageViews. Argument order alone decides which one
   * becomes iconImageView.
   */
  public ViewSearchBinding(@NonNull CardView rootView, @NonNull ImageView iconImageView,
      @NonNull ImageView imageView2, @NonNull EditText searchEditText) {
    this.rootView = rootView;
    this.iconImageView = iconImageView;
    this.searchEditText = searchEditText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
