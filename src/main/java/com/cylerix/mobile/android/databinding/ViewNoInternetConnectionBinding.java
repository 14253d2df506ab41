package com.cylerix.mobile.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Only dismissButton and tryAgainButton are kept as fields, beside the root.
 */
public final class ViewNoInternetConnectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button dismissButton;

  @NonNull
  public final Button tryAgainButton;

  /**
   * dismissButton precedes tryAgainButton, and both are Buttons. Reversing them compiles and swaps
   * their handlers.
   */
  public ViewNoInternetConnectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier buttonBarrier, @NonNull TextView descriptionTextView,
      @NonNull Button dismissButton, @NonNull ImageView imageView,
      @NonNull Button tryAgainButton) {
    this.rootView = rootView;
    this.dismissButton = dismissButton;
    this.tryAgainButton = tryAgainButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
