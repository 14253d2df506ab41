package com.cylerix.android.design.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A container for two labels.
 */
public final class ViewPaymentEntryBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView primaryTextView;

  @NonNull
  public final TextView secondaryTextView;

  /**
   * Both labels are TextViews. Passing them in swapped order compiles but puts the primary text in
   * the secondary slot.
   */
  public ViewPaymentEntryBinding(@NonNull View rootView, @NonNull TextView primaryTextView,
      @NonNull TextView secondaryTextView) {
    this.rootView = rootView;
    this.primaryTextView = primaryTextView;
    this.secondaryTextView = secondaryTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
