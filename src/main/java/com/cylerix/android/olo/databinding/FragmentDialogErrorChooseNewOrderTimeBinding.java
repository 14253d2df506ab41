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
 * Binds the dialog asking for a new order time. Only the choose button and close control are
 * fields. The close control is an ImageView, not a Button.
 */
public final class FragmentDialogErrorChooseNewOrderTimeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button chooseAnotherTimeButton;

  @NonNull
  public final ImageView closeButton;

  public FragmentDialogErrorChooseNewOrderTimeBinding(@NonNull LinearLayout rootView,
      @NonNull Button chooseAnotherTimeButton, @NonNull ImageView closeButton,
      @NonNull TextView descriptionView, @NonNull ImageView iconImageView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.chooseAnotherTimeButton = chooseAnotherTimeButton;
    this.closeButton = closeButton;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/fragment_dialog_error_choose_new_order_time.xml} with no parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The new instantiated {@code FragmentDialogErrorChooseNewOrderTimeBinding}.
   */
  @NonNull
  public static FragmentDialogErrorChooseNewOrderTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/fragment_dialog_error_choose_new_order_time.xml}. {@code parent} supplies the
   * layout params; the root is added to it only when {@code attachToParent} is true. Throw
   * {@link NullPointerException} if a required view is missing.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent whose layout params the root takes, may be null.
   * @param attachToParent Whether the root is added to {@code parent}.
   * @return The new instantiated {@code FragmentDialogErrorChooseNewOrderTimeBinding}.
   */
  @NonNull
  public static FragmentDialogErrorChooseNewOrderTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    final View root = inflater.inflate(R.layout.fragment_dialog_error_choose_new_order_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an already inflated view to the returned {@code FragmentDialogErrorChooseNewOrderTimeBinding}. Throw {@link NullPointerException} if a required view is missing.
   * The root must be a {@code LinearLayout}, or the cast throws {@link ClassCastException}.
   *
   * @param view The view being bound.
   * @return The new instantiated {@code FragmentDialogErrorChooseNewOrderTimeBinding}.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public static FragmentDialogErrorChooseNewOrderTimeBinding bind(@NonNull View view) {
    @SuppressWarnings("RedundantSuppression")
    @NonNull int id;

    // id always holds the last lookup tried, so the exception reports the first missing view.
    missingId: {
      id = R.id.chooseAnotherTimeButton;
      final Button chooseAnotherTimeButton = (Button) view.findViewById(id);
      if (chooseAnotherTimeButton == null) {break missingId;}

      id = R.id.closeButton;
      final ImageView closeButton = (ImageView) view.findViewById(id);
      if (closeButton == null) {break missingId;}

      id = R.id.descriptionView;
      final TextView descriptionView = (TextView) view.findViewById(id);
      if (descriptionView == null) {break missingId;}

      id = R.id.iconImageView;
      final ImageView iconImageView = (ImageView) view.findViewById(id);
      if (iconImageView == null) {break missingId;}

      id = R.id.titleTextView;
      final TextView titleTextView = (TextView) view.findViewById(id);
      if (titleTextView == null) {break missingId;}

      return new FragmentDialogErrorChooseNewOrderTimeBinding((LinearLayout) view, chooseAnotherTimeButton, closeButton, descriptionView, iconImageView, titleTextView);
    }
    @NonNull final String resName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
