package com.cylerix.mobile.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

/**
 * Holds one label TextView and one hours TextView per weekday, plus currentStateTextView: fifteen
 * TextViews in all, held by final fields for the binding's lifetime.
 */
public final class ViewWeeklyHoursBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView currentStateTextView;

  /**
   * expandButton is typed ImageView, not Button.
   */
  @NonNull
  public final ImageView expandButton;

  @NonNull
  public final TextView fridayHoursTextView;

  @NonNull
  public final TextView fridayTextView;

  /**
   * hoursContainer is kept separately from the per-day text views.
   */
  @NonNull
  public final ConstraintLayout hoursContainer;

  @NonNull
  public final TextView mondayHoursTextView;

  @NonNull
  public final TextView mondayTextView;

  @NonNull
  public final TextView saturdayHoursTextView;

  @NonNull
  public final TextView saturdayTextView;

  @NonNull
  public final TextView sundayHoursTextView;

  @NonNull
  public final TextView sundayTextView;

  @NonNull
  public final TextView thursdayHoursTextView;

  @NonNull
  public final TextView thursdayTextView;

  @NonNull
  public final TextView tuesdayHoursTextView;

  @NonNull
  public final TextView tuesdayTextView;

  @NonNull
  public final TextView wednesdayHoursTextView;

  @NonNull
  public final TextView wednesdayTextView;

  /**
   * Parameters follow alphabetical order, not week order: Friday comes first and Wednesday last,
   * each day's hours before its label. With fifteen TextView parameters, any misplaced argument
   * still compiles and shows one day's hours under another day's label.
   */
  public ViewWeeklyHoursBinding(@NonNull CardView rootView,
      @NonNull TextView currentStateTextView, @NonNull ImageView expandButton,
      @NonNull TextView fridayHoursTextView, @NonNull TextView fridayTextView,
      @NonNull ConstraintLayout hoursContainer, @NonNull TextView mondayHoursTextView,
      @NonNull TextView mondayTextView, @NonNull TextView saturdayHoursTextView,
      @NonNull TextView saturdayTextView, @NonNull TextView sundayHoursTextView,
      @NonNull TextView sundayTextView, @NonNull TextView thursdayHoursTextView,
      @NonNull TextView thursdayTextView, @NonNull TextView tuesdayHoursTextView,
      @NonNull TextView tuesdayTextView, @NonNull TextView wednesdayHoursTextView,
      @NonNull TextView wednesdayTextView, @NonNull ImageView imageView,
      @NonNull Guideline guideline, @NonNull Guideline guideline2) {
    this.rootView = rootView;
    this.currentStateTextView = currentStateTextView;
    this.expandButton = expandButton;
    this.fridayHoursTextView = fridayHoursTextView;
    this.fridayTextView = fridayTextView;
    this.hoursContainer = hoursContainer;
    this.mondayHoursTextView = mondayHoursTextView;
    this.mondayTextView = mondayTextView;
    this.saturdayHoursTextView = saturdayHoursTextView;
    this.saturdayTextView = saturdayTextView;
    this.sundayHoursTextView = sundayHoursTextView;
    this.sundayTextView = sundayTextView;
    this.thursdayHoursTextView = thursdayHoursTextView;
    this.thursdayTextView = thursdayTextView;
    this.tuesdayHoursTextView = tuesdayHoursTextView;
    this.tuesdayTextView = tuesdayTextView;
    this.wednesdayHoursTextView = wednesdayHoursTextView;
    this.wednesdayTextView = wednesdayTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
