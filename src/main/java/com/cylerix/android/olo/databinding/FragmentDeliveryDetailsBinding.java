package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cylerix.android.design.MessageView;
import com.cylerix.android.design.TwoLineListItemView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.cylerix.android.olo.R;

/**
 * Binds the delivery details step. The address inputs are not fields of this binding. Only their
 * container, addressFormLayout, is exposed.
 */
public final class FragmentDeliveryDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout addressFormLayout;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final TwoLineListItemView deliveryTimeView;

  @NonNull
  public final MessageView merchantMessageView;

  @NonNull
  public final TwoLineListItemView noteView;

  @NonNull
  public final MessageView warningView;

  /**
   * merchantMessageView and warningView are both MessageView, so exchanging them compiles but
   * shows messages in the wrong slot. Keep the parameter order.
   */
  public FragmentDeliveryDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addressFormLayout, @NonNull Button continueButton,
      @NonNull TwoLineListItemView deliveryTimeView, @NonNull MessageView merchantMessageView,
      @NonNull TwoLineListItemView noteView, @NonNull ScrollView scrollView,
      @NonNull MessageView warningView) {
    this.rootView = rootView;
    this.addressFormLayout = addressFormLayout;
    this.continueButton = continueButton;
    this.deliveryTimeView = deliveryTimeView;
    this.merchantMessageView = merchantMessageView;
    this.noteView = noteView;
    this.warningView = warningView;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/fragment_delivery_details.xml} with no parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The new instantiated {@code FragmentDeliveryDetailsBinding}.
   */
  @NonNull
  public static FragmentDeliveryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/fragment_delivery_details.xml}. {@code parent} supplies the
   * layout params; the root is added to it only when {@code attachToParent} is true. Throw
   * {@link NullPointerException} if a required view is missing.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent whose layout params the root takes, may be null.
   * @param attachToParent Whether the root is added to {@code parent}.
   * @return The new instantiated {@code FragmentDeliveryDetailsBinding}.
   */
  @NonNull
  public static FragmentDeliveryDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    final View root = inflater.inflate(R.layout.fragment_delivery_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an already inflated view to the returned {@code FragmentDeliveryDetailsBinding}. Throw {@link NullPointerException} if a required view is missing.
   * The root must be a {@code LinearLayout}, or the cast throws {@link ClassCastException}.
   *
   * @param view The view being bound.
   * @return The new instantiated {@code FragmentDeliveryDetailsBinding}.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public static FragmentDeliveryDetailsBinding bind(@NonNull View view) {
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

      id = R.id.deliveryTimeView;
      final TwoLineListItemView deliveryTimeView = (TwoLineListItemView) view.findViewById(id);
      if (deliveryTimeView == null) {break missingId;}

      id = R.id.merchantMessageView;
      final MessageView merchantMessageView = (MessageView) view.findViewById(id);
      if (merchantMessageView == null) {break missingId;}

      id = R.id.noteView;
      final TwoLineListItemView noteView = (TwoLineListItemView) view.findViewById(id);
      if (noteView == null) {break missingId;}

      id = R.id.scrollView;
      final ScrollView scrollView = (ScrollView) view.findViewById(id);
      if (scrollView == null) {break missingId;}

      id = R.id.warningView;
      final MessageView warningView = (MessageView) view.findViewById(id);
      if (warningView == null) {break missingId;}

      return new FragmentDeliveryDetailsBinding((LinearLayout) view, addressFormLayout, continueButton, deliveryTimeView, merchantMessageView, noteView, scrollView, warningView);
    }
    @NonNull final String resName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
