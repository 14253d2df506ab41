package com.cylerix.android.design.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * A placeholder for a two line list item.
 */
public final class ViewTwoLineListPlaceholderBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout. It is the only view this binding exposes.
   */
  @NonNull
  public final ConstraintLayout rootView;

  public ViewTwoLineListPlaceholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconView, @NonNull TextView primaryTextView,
      @NonNull TextView secondaryTextView, @NonNull TextView placeholderTextView) {
    this.rootView = rootView;
  }

  /**
   * Returns the same ConstraintLayout instance, widened to View.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
