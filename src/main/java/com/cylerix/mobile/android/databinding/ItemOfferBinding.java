package com.cylerix.mobile.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Fields are final and set once in the constructor. Holding the binding keeps all four views
 * referenced.
 */
public final class ItemOfferBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView chipView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView validityTextView;

  /**
   * The three TextView parameters are positional. Passing them in another order compiles and binds
   * text to the wrong view.
   */
  public ItemOfferBinding(@NonNull CardView rootView, @NonNull TextView chipView,
      @NonNull TextView titleTextView, @NonNull TextView validityTextView) {
    this.rootView = rootView;
    this.chipView = chipView;
    this.titleTextView = titleTextView;
    this.validityTextView = validityTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
