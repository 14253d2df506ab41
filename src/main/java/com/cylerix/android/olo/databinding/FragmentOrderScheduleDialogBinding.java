package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.cylerix.android.olo.R;

/**
 * Binding for the schedule dialog: an ASAP choice, a date and a time button, and a title.
 */
public final class FragmentOrderScheduleDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button asapButton;

  @NonNull
  public final Button orderDateButton;

  @NonNull
  public final Button orderTimeButton;

  @NonNull
  public final TextView titleTextView;

  /**
   * Four Buttons arrive in a row, so their order must be asap, cancel, date, time. cancelButton
   * gets no field.
   */
  public FragmentOrderScheduleDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button asapButton, @NonNull Button cancelButton,
      @NonNull Button orderDateButton, @NonNull Button orderTimeButton,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.asapButton = asapButton;
    this.orderDateButton = orderDateButton;
    this.orderTimeButton = orderTimeButton;
    this.titleTextView = titleTextView;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/fragment_order_schedule_dialog.xml} with no parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The new instantiated {@code FragmentOrderScheduleDialogBinding}.
   */
  @NonNull
  public static FragmentOrderScheduleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/fragment_order_schedule_dialog.xml}. {@code parent} supplies the
   * layout params; the root is added to it only when {@code attachToParent} is true. Throw
   * {@link NullPointerException} if a required view is missing.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent whose layout params the root takes, may be null.
   * @param attachToParent Whether the root is added to {@code parent}.
   * @return The new instantiated {@code FragmentOrderScheduleDialogBinding}.
   */
  @NonNull
  public static FragmentOrderScheduleDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    final View root = inflater.inflate(R.layout.fragment_order_schedule_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an already inflated view to the returned {@code FragmentOrderScheduleDialogBinding}. Throw {@link NullPointerException} if a required view is missing.
   * The root must be a {@code LinearLayout}, or the cast throws {@link ClassCastException}.
   *
   * @param view The view being bound.
   * @return The new instantiated {@code FragmentOrderScheduleDialogBinding}.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public static FragmentOrderScheduleDialogBinding bind(@NonNull View view) {
    @SuppressWarnings("RedundantSuppression")
    @NonNull int id;

    // id always holds the last lookup tried, so the exception reports the first missing view.
    missingId: {
      id = R.id.asapButton;
      final Button asapButton = (Button) view.findViewById(id);
      if (asapButton == null) {break missingId;}

      id = R.id.cancelButton;
      final Button cancelButton = (Button) view.findViewById(id);
      if (cancelButton == null) {break missingId;}

      id = R.id.orderDateButton;
      final Button orderDateButton = (Button) view.findViewById(id);
      if (orderDateButton == null) {break missingId;}

      id = R.id.orderTimeButton;
      final Button orderTimeButton = (Button) view.findViewById(id);
      if (orderTimeButton == null) {break missingId;}

      id = R.id.titleTextView;
      final TextView titleTextView = (TextView) view.findViewById(id);
      if (titleTextView == null) {break missingId;}

      return new FragmentOrderScheduleDialogBinding((LinearLayout) view, asapButton, cancelButton, orderDateButton, orderTimeButton, titleTextView);
    }
    @NonNull final String resName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
