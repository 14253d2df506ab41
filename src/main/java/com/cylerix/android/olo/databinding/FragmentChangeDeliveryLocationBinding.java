package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cylerix.android.design.MessageView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.cylerix.android.olo.R;

/**
 * Change delivery location layout showing a warning, an address form and a button.
 */
public final class FragmentChangeDeliveryLocationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A plain LinearLayout. This binding exposes no individual address inputs, so callers reach them
   * through this container.
   */
  @NonNull
  public final LinearLayout addressFormLayout;

  @NonNull
  public final Button continueButton;

  /**
   * Shows the warning described in the class comment. Its text and visibility are set by the
   * caller.
   */
  @NonNull
  public final MessageView warningView;

  public FragmentChangeDeliveryLocationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addressFormLayout,
      @NonNull Button continueButton, @NonNull ScrollView scrollView,
      @NonNull MessageView warningView) {
    this.rootView = rootView;
    this.addressFormLayout = addressFormLayout;
    this.continueButton = continueButton;
    this.warningView = warningView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/fragment_change_delivery_location.xml} with no parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The new instantiated {@code FragmentChangeDeliveryLocationBinding}.
   */
  @NonNull
  public static FragmentChangeDeliveryLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/fragment_change_delivery_location.xml}. {@code parent} supplies the
   * layout params; the root is added to it only when {@code attachToParent} is true. Throw
   * {@link NullPointerException} if a required view is missing.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent whose layout params the root takes, may be null.
   * @param attachToParent Whether the root is added to {@code parent}.
   * @return The new instantiated {@code FragmentChangeDeliveryLocationBinding}.
   */
  @NonNull
  public static FragmentChangeDeliveryLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    final View root = inflater.inflate(R.layout.fragment_change_delivery_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an already inflated view to the returned {@code FragmentChangeDeliveryLocationBinding}. Throw {@link NullPointerException} if a required view is missing.
   * The root must be a {@code LinearLayout}, or the cast throws {@link ClassCastException}.
   *
   * @param view The view being bound.
   * @return The new instantiated {@code FragmentChangeDeliveryLocationBinding}.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public static FragmentChangeDeliveryLocationBinding bind(@NonNull View view) {
    @SuppressWarnings("RedundantSuppression")
    @NonNull int id;

    // id always holds the last lookup tried, so the exception reports the first missing view.
    missingId: {
      id = R.id.addressFormLayout;
      final LinearLayout addressFormLayout = (LinearLayout) view.findViewById(id);
      if (addressFormLayout == null) {break missingId;}

      id = R.id.continueButton;
      final Button continueButton = (Button) view.findViewById(id);
      if (continueButton == null) {break missingId;}

      id = R.id.scrollView;
      final ScrollView scrollView = (ScrollView) view.findViewById(id);
      if (scrollView == null) {break missingId;}

      id = R.id.warningView;
      final MessageView warningView = (MessageView) view.findViewById(id);
      if (warningView == null) {break missingId;}

      return new FragmentChangeDeliveryLocationBinding((LinearLayout) view, addressFormLayout, continueButton, scrollView, warningView);
    }
    @NonNull final String resName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
