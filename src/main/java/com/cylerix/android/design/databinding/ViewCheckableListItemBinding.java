package com.cylerix.android.design.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A container for a radio button and two labels.
 */
public final class ViewCheckableListItemBinding implements ViewBinding {
  /**
   * The root the other views were found under. getRoot returns this same instance.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView primaryTextView;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView secondaryTextView;

  /**
   * Only stores references. It neither inflates anything nor checks that the views belong to
   * rootView.
   */
  public ViewCheckableListItemBinding(@NonNull View rootView,
      @NonNull TextView primaryTextView, @NonNull RadioButton radioButton,
      @NonNull TextView secondaryTextView) {
    this.rootView = rootView;
    this.primaryTextView = primaryTextView;
    this.radioButton = radioButton;
    this.secondaryTextView = secondaryTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
