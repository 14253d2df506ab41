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
 * Binds the closing-soon dialog. Both choices, order now and schedule for later, are plain
 * Buttons, so only the constructor argument order decides which field gets which.
 */
public final class FragmentDialogBusinessClosingSoonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button placeOrderNowButton;

  @NonNull
  public final Button scheduleForLaterButton;

  @NonNull
  public final TextView titleTextView;

  public FragmentDialogBusinessClosingSoonBinding(@NonNull LinearLayout rootView,
      @NonNull Button placeOrderNowButton, @NonNull Button scheduleForLaterButton,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.placeOrderNowButton = placeOrderNowButton;
    this.scheduleForLaterButton = scheduleForLaterButton;
    this.titleTextView = titleTextView;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/fragment_dialog_business_closing_soon.xml} with no parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The new instantiated {@code FragmentDialogBusinessClosingSoonBinding}.
   */
  @NonNull
  public static FragmentDialogBusinessClosingSoonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/fragment_dialog_business_closing_soon.xml}. {@code parent} supplies the
   * layout params; the root is added to it only when {@code attachToParent} is true. Throw
   * {@link NullPointerException} if a required view is missing.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent whose layout params the root takes, may be null.
   * @param attachToParent Whether the root is added to {@code parent}.
   * @return The new instantiated {@code FragmentDialogBusinessClosingSoonBinding}.
   */
  @NonNull
  public static FragmentDialogBusinessClosingSoonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    final View root = inflater.inflate(R.layout.fragment_dialog_business_closing_soon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an already inflated view to the returned {@code FragmentDialogBusinessClosingSoonBinding}. Throw {@link NullPointerException} if a required view is missing.
   * The root must be a {@code LinearLayout}, or the cast throws {@link ClassCastException}.
   *
   * @param view The view being bound.
   * @return The new instantiated {@code FragmentDialogBusinessClosingSoonBinding}.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public static FragmentDialogBusinessClosingSoonBinding bind(@NonNull View view) {
    @SuppressWarnings("RedundantSuppression")
    @NonNull int id;

    // id always holds the last lookup tried, so the exception reports the first missing view.
    missingId: {
      id = R.id.placeOrderNowButton;
      final Button placeOrderNowButton = (Button) view.findViewById(id);
      if (placeOrderNowButton == null) {break missingId;}

      id = R.id.scheduleForLaterButton;
      final Button scheduleForLaterButton = (Button) view.findViewById(id);
      if (scheduleForLaterButton == null) {break missingId;}

      id = R.id.titleTextView;
      final TextView titleTextView = (TextView) view.findViewById(id);
      if (titleTextView == null) {break missingId;}

      return new FragmentDialogBusinessClosingSoonBinding((LinearLayout) view, placeOrderNowButton, scheduleForLaterButton, titleTextView);
    }
    @NonNull final String resName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
