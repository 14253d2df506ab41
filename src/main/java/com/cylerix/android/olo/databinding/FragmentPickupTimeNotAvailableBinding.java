package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cylerix.android.design.MessageView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.cylerix.android.olo.R;

/**
 * Binding for the "pickup time not available" screen. Only the change button is exposed.
 */
public final class FragmentPickupTimeNotAvailableBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button changePickupTimeButton;

  /**
   * pickupTimeUnavailableView is accepted but gets no field.
   */
  public FragmentPickupTimeNotAvailableBinding(@NonNull LinearLayout rootView,
      @NonNull Button changePickupTimeButton, @NonNull MessageView pickupTimeUnavailableView) {
    this.rootView = rootView;
    this.changePickupTimeButton = changePickupTimeButton;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/fragment_pickup_time_not_available.xml} with no parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The new instantiated {@code FragmentPickupTimeNotAvailableBinding}.
   */
  @NonNull
  public static FragmentPickupTimeNotAvailableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/fragment_pickup_time_not_available.xml}. {@code parent} supplies the
   * layout params; the root is added to it only when {@code attachToParent} is true. Throw
   * {@link NullPointerException} if a required view is missing.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent whose layout params the root takes, may be null.
   * @param attachToParent Whether the root is added to {@code parent}.
   * @return The new instantiated {@code FragmentPickupTimeNotAvailableBinding}.
   */
  @NonNull
  public static FragmentPickupTimeNotAvailableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    final View root = inflater.inflate(R.layout.fragment_pickup_time_not_available, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an already inflated view to the returned {@code FragmentPickupTimeNotAvailableBinding}. Throw {@link NullPointerException} if a required view is missing.
   * The root must be a {@code LinearLayout}, or the cast throws {@link ClassCastException}.
   *
   * @param view The view being bound.
   * @return The new instantiated {@code FragmentPickupTimeNotAvailableBinding}.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public static FragmentPickupTimeNotAvailableBinding bind(@NonNull View view) {
    @SuppressWarnings("RedundantSuppression")
    @NonNull int id;

    // id always holds the last lookup tried, so the exception reports the first missing view.
    missingId: {
      id = R.id.changePickupTimeButton;
      final Button changePickupTimeButton = (Button) view.findViewById(id);
      if (changePickupTimeButton == null) {break missingId;}

      id = R.id.pickupTimeUnavailableView;
      final MessageView pickupTimeUnavailableView = (MessageView) view.findViewById(id);
      if (pickupTimeUnavailableView == null) {break missingId;}

      return new FragmentPickupTimeNotAvailableBinding((LinearLayout) view, changePickupTimeButton, pickupTimeUnavailableView);
    }
    @NonNull final String resName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
