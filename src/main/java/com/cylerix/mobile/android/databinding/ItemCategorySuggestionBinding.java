package com.cylerix.mobile.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The binding for one category suggestion row exposes the root and three child views.
 */
public final class ItemCategorySuggestionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView categoryGroupTextView;

  @NonNull
  public final ImageView categoryImageView;

  @NonNull
  public final TextView categoryNameTextView;

  /**
   * The two TextViews are split by the ImageView. The first becomes categoryGroupTextView and the
   * last categoryNameTextView, and swapping them compiles silently.
   */
  public ItemCategorySuggestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView categoryGroupTextView, @NonNull ImageView categoryImageView,
      @NonNull TextView categoryNameTextView) {
    this.rootView = rootView;
    this.categoryGroupTextView = categoryGroupTextView;
    this.categoryImageView = categoryImageView;
    this.categoryNameTextView = categoryNameTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
