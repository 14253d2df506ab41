package com.cylerix.android.design.databinding;

import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A row of the opening times table.
 */
public final class ViewMerchantOpeningTimeEntryBinding implements ViewBinding {
  /**
   * Typed as TableRow so callers can use TableRow members without a cast. getRoot widens it to
   * View.
   */
  @NonNull
  public final TableRow rootView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView valueTextView;

  public ViewMerchantOpeningTimeEntryBinding(@NonNull TableRow rootView,
      @NonNull TextView titleTextView, @NonNull TextView valueTextView) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
    this.valueTextView = valueTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
