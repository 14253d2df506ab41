package com.cylerix.mobile.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemSearchResultsSectionHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView titleTextView;

  /**
   * The button comes before the title. Each has a distinct type, so a misordered call fails to
   * compile.
   */
  public ItemSearchResultsSectionHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull Button button, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.button = button;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
