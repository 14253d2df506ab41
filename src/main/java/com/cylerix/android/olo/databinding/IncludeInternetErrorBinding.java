package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the internet-error block. refreshButton is the only child view reachable through it.
 */
public final class IncludeInternetErrorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button refreshButton;

  public IncludeInternetErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textView24, @NonNull ImageView wifiOff,
      @NonNull Button refreshButton) {
    this.rootView = rootView;
    this.refreshButton = refreshButton;
  }

  /**
   * Returns the ConstraintLayout root, not the button.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
