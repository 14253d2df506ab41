package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.cylerix.android.olo.R;

/**
 * Binds the dialog that proposes a new order time. The proposed time has its own TextView,
 * separate from the description, so either can be set alone.
 */
public final class FragmentDialogErrorSuggestedNewOrderTimeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button cancelOrderButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView newTimeTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Three TextView, two Button and two ImageView parameters share types. Exchanging confirm and
   * cancel compiles and swaps the dialog's answers.
   */
  public FragmentDialogErrorSuggestedNewOrderTimeBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancelOrderButton, @NonNull ImageView closeButton,
      @NonNull Button confirmButton, @NonNull TextView descriptionTextView,
      @NonNull ImageView iconImageView, @NonNull TextView newTimeTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.cancelOrderButton = cancelOrderButton;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.descriptionTextView = descriptionTextView;
    this.newTimeTextView = newTimeTextView;
    this.titleTextView = titleTextView;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/fragment_dialog_error_suggested_new_order_time.xml} with no parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The new instantiated {@code FragmentDialogErrorSuggestedNewOrderTimeBinding}.
   */
  @NonNull
  public static FragmentDialogErrorSuggestedNewOrderTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/fragment_dialog_error_suggested_new_order_time.xml}. {@code parent} supplies the
   * layout params; the root is added to it only when {@code attachToParent} is true. Throw
   * {@link NullPointerException} if a required view is missing.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent whose layout params the root takes, may be null.
   * @param attachToParent Whether the root is added to {@code parent}.
   * @return The new instantiated {@code FragmentDialogErrorSuggestedNewOrderTimeBinding}.
   */
  @NonNull
  public static FragmentDialogErrorSuggestedNewOrderTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    final View root = inflater.inflate(R.layout.fragment_dialog_error_suggested_new_order_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an already inflated view to the returned {@code FragmentDialogErrorSuggestedNewOrderTimeBinding}. Throw {@link NullPointerException} if a required view is missing.
   * The root must be a {@code LinearLayout}, or the cast throws {@link ClassCastException}.
   *
   * @param view The view being bound.
   * @return The new instantiated {@code FragmentDialogErrorSuggestedNewOrderTimeBinding}.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public static FragmentDialogErrorSuggestedNewOrderTimeBinding bind(@NonNull View view) {
    @SuppressWarnings("RedundantSuppression")
    @NonNull int id;

    // id always holds the last lookup tried, so the exception reports the first missing view.
    missingId: {
      id = R.id.cancelOrderButton;
      final Button cancelOrderButton = (Button) view.findViewById(id);
      if (cancelOrderButton == null) {break missingId;}

      id = R.id.closeButton;
      final ImageView closeButton = (ImageView) view.findViewById(id);
      if (closeButton == null) {break missingId;}

      id = R.id.confirmButton;
      final Button confirmButton = (Button) view.findViewById(id);
      if (confirmButton == null) {break missingId;}

      id = R.id.descriptionTextView;
      final TextView descriptionTextView = (TextView) view.findViewById(id);
      if (descriptionTextView == null) {break missingId;}

      id = R.id.iconImageView;
      final ImageView iconImageView = (ImageView) view.findViewById(id);
      if (iconImageView == null) {break missingId;}

      id = R.id.newTimeTextView;
      final TextView newTimeTextView = (TextView) view.findViewById(id);
      if (newTimeTextView == null) {break missingId;}

      id = R.id.titleTextView;
      final TextView titleTextView = (TextView) view.findViewById(id);
      if (titleTextView == null) {break missingId;}

      return new FragmentDialogErrorSuggestedNewOrderTimeBinding((LinearLayout) view, cancelOrderButton, closeButton, confirmButton, descriptionTextView, iconImageView, newTimeTextView, titleTextView);
    }
    @NonNull final String resName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
