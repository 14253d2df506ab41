package com.cylerix.mobile.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * rootView is the only field, so any text for this row is set on the root TextView.
 */
public final class ItemSearchNoResultsBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public ItemSearchNoResultsBinding(@NonNull TextView rootView, @NonNull TextView textView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
