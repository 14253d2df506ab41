package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.cylerix.android.olo.R;

/**
 * Holds the three address-choice buttons. Each is final and set only by the constructor, so
 * listeners attach to these exact instances.
 */
public final class FragmentSkipDeliveryAddressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button enterAddressButton;

  @NonNull
  public final Button skipAddressButton;

  @NonNull
  public final Button useCurrentLocationButton;

  public FragmentSkipDeliveryAddressBinding(@NonNull LinearLayout rootView,
      @NonNull Button enterAddressButton, @NonNull Button skipAddressButton,
      @NonNull Button useCurrentLocationButton) {
    this.rootView = rootView;
    this.enterAddressButton = enterAddressButton;
    this.skipAddressButton = skipAddressButton;
    this.useCurrentLocationButton = useCurrentLocationButton;
  }

  /**
   * Returns the root LinearLayout that contains the three buttons.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/fragment_skip_delivery_address.xml} with no parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The new instantiated {@code FragmentSkipDeliveryAddressBinding}.
   */
  @NonNull
  public static FragmentSkipDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/fragment_skip_delivery_address.xml}. {@code parent} supplies the
   * layout params; the root is added to it only when {@code attachToParent} is true. Throw
   * {@link NullPointerException} if a required view is missing.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent whose layout params the root takes, may be null.
   * @param attachToParent Whether the root is added to {@code parent}.
   * @return The new instantiated {@code FragmentSkipDeliveryAddressBinding}.
   */
  @NonNull
  public static FragmentSkipDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    final View root = inflater.inflate(R.layout.fragment_skip_delivery_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an already inflated view to the returned {@code FragmentSkipDeliveryAddressBinding}. Throw {@link NullPointerException} if a required view is missing.
   * The root must be a {@code LinearLayout}, or the cast throws {@link ClassCastException}.
   *
   * @param view The view being bound.
   * @return The new instantiated {@code FragmentSkipDeliveryAddressBinding}.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public static FragmentSkipDeliveryAddressBinding bind(@NonNull View view) {
    @SuppressWarnings("RedundantSuppression")
    @NonNull int id;

    // id always holds the last lookup tried, so the exception reports the first missing view.
    missingId: {
      id = R.id.enterAddressButton;
      final Button enterAddressButton = (Button) view.findViewById(id);
      if (enterAddressButton == null) {break missingId;}

      id = R.id.skipAddressButton;
      final Button skipAddressButton = (Button) view.findViewById(id);
      if (skipAddressButton == null) {break missingId;}

      id = R.id.useCurrentLocationButton;
      final Button useCurrentLocationButton = (Button) view.findViewById(id);
      if (useCurrentLocationButton == null) {break missingId;}

      return new FragmentSkipDeliveryAddressBinding((LinearLayout) view, enterAddressButton, skipAddressButton, useCurrentLocationButton);
    }
    @NonNull final String resName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
