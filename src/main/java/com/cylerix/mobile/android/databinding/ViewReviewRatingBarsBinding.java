package com.cylerix.mobile.android.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.cylerix.mobile.android.R;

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

  /**
   * Inflate the layout into {@code parent}, whose root is {@code <merge>}, so its views become
   * children of {@code parent}. Throw {@link NullPointerException} if a required view is missing.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The view the layout merges into.
   * @return The new instantiated {@code ViewReviewRatingBarsBinding}.
   */
  @NonNull
  public static ViewReviewRatingBarsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_review_rating_bars, parent);
    return bind(parent);
  }

  /**
   * Bind an already inflated view to the returned {@code ViewReviewRatingBarsBinding}. Throw {@link NullPointerException} if a required view is missing.
   * The views are looked up under {@code view}, the parent the layout was merged into.
   *
   * @param view The view being bound.
   * @return The new instantiated {@code ViewReviewRatingBarsBinding}.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public static ViewReviewRatingBarsBinding bind(@NonNull View view) {
    @SuppressWarnings("RedundantSuppression")
    @NonNull int id;

    // id always holds the last lookup tried, so the exception reports the first missing view.
    missingId: {
      id = R.id.rating1TextView;
      final TextView rating1TextView = (TextView) view.findViewById(id);
      if (rating1TextView == null) {break missingId;}

      id = R.id.rating2TextView;
      final TextView rating2TextView = (TextView) view.findViewById(id);
      if (rating2TextView == null) {break missingId;}

      id = R.id.rating3TextView;
      final TextView rating3TextView = (TextView) view.findViewById(id);
      if (rating3TextView == null) {break missingId;}

      id = R.id.rating4TextView;
      final TextView rating4TextView = (TextView) view.findViewById(id);
      if (rating4TextView == null) {break missingId;}

      id = R.id.rating5TextView;
      final TextView rating5TextView = (TextView) view.findViewById(id);
      if (rating5TextView == null) {break missingId;}

      id = R.id.ratingBar1;
      final ProgressBar ratingBar1 = (ProgressBar) view.findViewById(id);
      if (ratingBar1 == null) {break missingId;}

      id = R.id.ratingBar2;
      final ProgressBar ratingBar2 = (ProgressBar) view.findViewById(id);
      if (ratingBar2 == null) {break missingId;}

      id = R.id.ratingBar3;
      final ProgressBar ratingBar3 = (ProgressBar) view.findViewById(id);
      if (ratingBar3 == null) {break missingId;}

      id = R.id.ratingBar4;
      final ProgressBar ratingBar4 = (ProgressBar) view.findViewById(id);
      if (ratingBar4 == null) {break missingId;}

      id = R.id.ratingBar5;
      final ProgressBar ratingBar5 = (ProgressBar) view.findViewById(id);
      if (ratingBar5 == null) {break missingId;}

      id = R.id.valueGuidelines;
      final Guideline valueGuidelines = (Guideline) view.findViewById(id);
      if (valueGuidelines == null) {break missingId;}

      return new ViewReviewRatingBarsBinding(view, rating1TextView, rating2TextView, rating3TextView, rating4TextView, rating5TextView, ratingBar1, ratingBar2, ratingBar3, ratingBar4, ratingBar5, valueGuidelines);
    }
    @NonNull final String resName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
