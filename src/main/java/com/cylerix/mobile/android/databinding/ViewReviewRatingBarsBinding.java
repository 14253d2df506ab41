package com.cylerix.mobile.android.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

/**
 * The root is typed plain View, so rootView and getRoot expose the same static type.
 */
public final class ViewReviewRatingBarsBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * The numeric suffix on ratingBar1 to ratingBar5 is the only thing tying each bar to its slot.
   */
  @NonNull
  public final ProgressBar ratingBar1;

  @NonNull
  public final ProgressBar ratingBar2;

  @NonNull
  public final ProgressBar ratingBar3;

  @NonNull
  public final ProgressBar ratingBar4;

  @NonNull
  public final ProgressBar ratingBar5;

  /**
   * Five TextViews come first, then five ProgressBars, each numbered 1 to 5. Passing bars in
   * another order compiles but fills the wrong slots.
   */
  public ViewReviewRatingBarsBinding(@NonNull View rootView,
      @NonNull TextView rating1TextView, @NonNull TextView rating2TextView,
      @NonNull TextView rating3TextView, @NonNull TextView rating4TextView,
      @NonNull TextView rating5TextView, @NonNull ProgressBar ratingBar1,
      @NonNull ProgressBar ratingBar2, @NonNull ProgressBar ratingBar3,
      @NonNull ProgressBar ratingBar4, @NonNull ProgressBar ratingBar5,
      @NonNull Guideline valueGuidelines) {
    this.rootView = rootView;
    this.ratingBar1 = ratingBar1;
    this.ratingBar2 = ratingBar2;
    this.ratingBar3 = ratingBar3;
    this.ratingBar4 = ratingBar4;
    this.ratingBar5 = ratingBar5;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
