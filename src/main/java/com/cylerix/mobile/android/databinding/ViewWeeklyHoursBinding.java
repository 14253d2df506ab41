/*
 * Binds the weekly-hours layout, whose root is a CardView, to typed fields so callers can reach
 * its views without their own id lookups. Both inflate overloads end in bind, which finds each
 * required child by id under the root in a fixed order. bind throws a NullPointerException naming
 * the first id it cannot find, and only then builds the binding. The binding holds the expand
 * control, a current-state line, a container and a name view plus an hours view for each weekday.
 */
package com.cylerix.mobile.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.cylerix.mobile.android.R;

/**
 * Each instance points at the views of one inflated tree. Binding a second tree needs a new
 * instance from bind or inflate.
 */
public final class ViewWeeklyHoursBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView currentStateTextView;

  /**
   * The layout gives this id an ImageView, not a Button. If the layout's type changes, the cast in
   * bind must change with it, or binding throws ClassCastException.
   */
  @NonNull
  public final ImageView expandButton;

  @NonNull
  public final TextView fridayHoursTextView;

  @NonNull
  public final TextView fridayTextView;

  /**
   * This container is a separate ConstraintLayout found under the CardView root, so it is a
   * different object from rootView.
   */
  @NonNull
  public final ConstraintLayout hoursContainer;

  /**
   * Each weekday has two views, a name view and an hours view. Seven days give the fourteen day
   * fields.
   */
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
   * The constructor takes 21 views but keeps only 18 of them as fields. imageView, guideline and
   * guideline2 get no field, yet bind still requires all three to exist before it calls this
   * constructor.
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
    // This is the same CardView object that bind received, so it is the view to attach to or
    // remove from a parent.
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/view_weekly_hours.xml} with no parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The new instantiated {@code ViewWeeklyHoursBinding}.
   */
  @NonNull
  public static ViewWeeklyHoursBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root gets no layout params from a parent here. It is left
    // detached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/view_weekly_hours.xml}. {@code parent} supplies the
   * layout params; the root is added to it only when {@code attachToParent} is true. Throw
   * {@link NullPointerException} if a required view is missing.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent whose layout params the root takes, may be null.
   * @param attachToParent Whether the root is added to {@code parent}.
   * @return The new instantiated {@code ViewWeeklyHoursBinding}.
   */
  @NonNull
  public static ViewWeeklyHoursBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    final View root = inflater.inflate(R.layout.view_weekly_hours, parent, false);
    // If attachToParent is true, parent must not be null, or this call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind gets the detached or newly attached root, so every lookup searches from the CardView
    // down.
    return bind(root);
  }

  /**
   * Bind an already inflated view to the returned {@code ViewWeeklyHoursBinding}. Throw {@link NullPointerException} if a required view is missing.
   * The root must be a {@code CardView}, or the cast throws {@link ClassCastException}.
   *
   * @param view The view being bound.
   * @return The new instantiated {@code ViewWeeklyHoursBinding}.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public static ViewWeeklyHoursBinding bind(@NonNull View view) {
    // id has no starting value. Each path that reaches the throw below assigns it first, which
    // satisfies definite assignment across the labeled block.
    @SuppressWarnings("RedundantSuppression")
    @NonNull int id;

    // id always holds the last lookup tried, so the exception reports the first missing view.
    missingId: {
      // Lookups run in this order, so when several views are missing, the one checked earliest
      // here is the one reported.
      id = R.id.currentStateTextView;
      final TextView currentStateTextView = (TextView) view.findViewById(id);
      if (currentStateTextView == null) {break missingId;}

      id = R.id.expandButton;
      final ImageView expandButton = (ImageView) view.findViewById(id);
      if (expandButton == null) {break missingId;}

      id = R.id.fridayHoursTextView;
      final TextView fridayHoursTextView = (TextView) view.findViewById(id);
      if (fridayHoursTextView == null) {break missingId;}

      id = R.id.fridayTextView;
      final TextView fridayTextView = (TextView) view.findViewById(id);
      if (fridayTextView == null) {break missingId;}

      // findViewById returns a plain View. If a view with this id exists but is not a
      // ConstraintLayout, this cast throws ClassCastException before any null check.
      id = R.id.hoursContainer;
      final ConstraintLayout hoursContainer = (ConstraintLayout) view.findViewById(id);
      if (hoursContainer == null) {break missingId;}

      id = R.id.mondayHoursTextView;
      final TextView mondayHoursTextView = (TextView) view.findViewById(id);
      if (mondayHoursTextView == null) {break missingId;}

      id = R.id.mondayTextView;
      final TextView mondayTextView = (TextView) view.findViewById(id);
      if (mondayTextView == null) {break missingId;}

      id = R.id.saturdayHoursTextView;
      final TextView saturdayHoursTextView = (TextView) view.findViewById(id);
      if (saturdayHoursTextView == null) {break missingId;}

      id = R.id.saturdayTextView;
      final TextView saturdayTextView = (TextView) view.findViewById(id);
      if (saturdayTextView == null) {break missingId;}

      id = R.id.sundayHoursTextView;
      final TextView sundayHoursTextView = (TextView) view.findViewById(id);
      if (sundayHoursTextView == null) {break missingId;}

      id = R.id.sundayTextView;
      final TextView sundayTextView = (TextView) view.findViewById(id);
      if (sundayTextView == null) {break missingId;}

      id = R.id.thursdayHoursTextView;
      final TextView thursdayHoursTextView = (TextView) view.findViewById(id);
      if (thursdayHoursTextView == null) {break missingId;}

      id = R.id.thursdayTextView;
      final TextView thursdayTextView = (TextView) view.findViewById(id);
      if (thursdayTextView == null) {break missingId;}

      id = R.id.tuesdayHoursTextView;
      final TextView tuesdayHoursTextView = (TextView) view.findViewById(id);
      if (tuesdayHoursTextView == null) {break missingId;}

      id = R.id.tuesdayTextView;
      final TextView tuesdayTextView = (TextView) view.findViewById(id);
      if (tuesdayTextView == null) {break missingId;}

      id = R.id.wednesdayHoursTextView;
      final TextView wednesdayHoursTextView = (TextView) view.findViewById(id);
      if (wednesdayHoursTextView == null) {break missingId;}

      id = R.id.wednesdayTextView;
      final TextView wednesdayTextView = (TextView) view.findViewById(id);
      if (wednesdayTextView == null) {break missingId;}

      // These three lookups feed no field, but any missing one still ends binding with the
      // exception below.
      id = R.id.imageView;
      final ImageView imageView = (ImageView) view.findViewById(id);
      if (imageView == null) {break missingId;}

      id = R.id.guideline;
      final Guideline guideline = (Guideline) view.findViewById(id);
      if (guideline == null) {break missingId;}

      id = R.id.guideline2;
      final Guideline guideline2 = (Guideline) view.findViewById(id);
      if (guideline2 == null) {break missingId;}

      // The root is cast last. A root that is not a CardView throws ClassCastException only after
      // every child lookup has passed.
      return new ViewWeeklyHoursBinding((CardView) view, currentStateTextView, expandButton, fridayHoursTextView, fridayTextView, hoursContainer, mondayHoursTextView, mondayTextView, saturdayHoursTextView, saturdayTextView, sundayHoursTextView, sundayTextView, thursdayHoursTextView, thursdayTextView, tuesdayHoursTextView, tuesdayTextView, wednesdayHoursTextView, wednesdayTextView, imageView, guideline, guideline2);
    }
    // For example, if hoursContainer is absent, id still holds R.id.hoursContainer. The message
    // then gives its full resource name in package:type/entry form.
    @NonNull final String resName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
