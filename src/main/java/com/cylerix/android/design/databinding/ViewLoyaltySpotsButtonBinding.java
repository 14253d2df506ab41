package com.cylerix.android.design.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A button that shows loyalty Spots.
 */
public final class ViewLoyaltySpotsButtonBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView spotsTextView;

  public ViewLoyaltySpotsButtonBinding(@NonNull View rootView,
      @NonNull TextView spotsTextView) {
    this.rootView = rootView;
    this.spotsTextView = spotsTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
