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
 * Binds the notice shown when the delivery time cannot be used. Apart from the root, the only
 * field is the button for choosing another time.
 */
public final class FragmentDeliveryTimeNotAvailableBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button changeDeliveryTimeButton;

  public FragmentDeliveryTimeNotAvailableBinding(@NonNull LinearLayout rootView,
      @NonNull Button changeDeliveryTimeButton, @NonNull MessageView warningView) {
    this.rootView = rootView;
    this.changeDeliveryTimeButton = changeDeliveryTimeButton;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/fragment_delivery_time_not_available.xml} with no parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The new instantiated {@code FragmentDeliveryTimeNotAvailableBinding}.
   */
  @NonNull
  public static FragmentDeliveryTimeNotAvailableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/fragment_delivery_time_not_available.xml}. {@code parent} supplies the
   * layout params; the root is added to it only when {@code attachToParent} is true. Throw
   * {@link NullPointerException} if a required view is missing.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent whose layout params the root takes, may be null.
   * @param attachToParent Whether the root is added to {@code parent}.
   * @return The new instantiated {@code FragmentDeliveryTimeNotAvailableBinding}.
   */
  @NonNull
  public static FragmentDeliveryTimeNotAvailableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    final View root = inflater.inflate(R.layout.fragment_delivery_time_not_available, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an already inflated view to the returned {@code FragmentDeliveryTimeNotAvailableBinding}. Throw {@link NullPointerException} if a required view is missing.
   * The root must be a {@code LinearLayout}, or the cast throws {@link ClassCastException}.
   *
   * @param view The view being bound.
   * @return The new instantiated {@code FragmentDeliveryTimeNotAvailableBinding}.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public static FragmentDeliveryTimeNotAvailableBinding bind(@NonNull View view) {
    @SuppressWarnings("RedundantSuppression")
    @NonNull int id;

    // id always holds the last lookup tried, so the exception reports the first missing view.
    missingId: {
      id = R.id.changeDeliveryTimeButton;
      final Button changeDeliveryTimeButton = (Button) view.findViewById(id);
      if (changeDeliveryTimeButton == null) {break missingId;}

      id = R.id.warningView;
      final MessageView warningView = (MessageView) view.findViewById(id);
      if (warningView == null) {break missingId;}

      return new FragmentDeliveryTimeNotAvailableBinding((LinearLayout) view, changeDeliveryTimeButton, warningView);
    }
    @NonNull final String resName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
