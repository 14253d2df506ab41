package com.cylerix.mobile.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemLocationSuggestionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView locationGroupTextView;

  @NonNull
  public final TextView locationNameTextView;

  /**
   * Two TextViews come in a row. The first becomes locationGroupTextView and the second
   * locationNameTextView, and swapping them compiles silently.
   */
  public ItemLocationSuggestionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView locationGroupTextView, @NonNull TextView locationNameTextView) {
    this.rootView = rootView;
    this.locationGroupTextView = locationGroupTextView;
    this.locationNameTextView = locationNameTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
