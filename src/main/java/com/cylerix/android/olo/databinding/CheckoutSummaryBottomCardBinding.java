package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cylerix.android.design.TipAmountItemView;
import com.cylerix.mobile.android.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class CheckoutSummaryBottomCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final TipAmountItemView tipView;

  @NonNull
  public final FrameLayout totalSummaryLabelValue;

  public CheckoutSummaryBottomCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button continueButton, @NonNull TipAmountItemView tipView,
      @NonNull TextView totalSummaryLabel, @NonNull FrameLayout totalSummaryLabelValue) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.tipView = tipView;
    this.totalSummaryLabelValue = totalSummaryLabelValue;
  }

  /**
   * Looks up each required child under a root that is already inflated. It does not inflate
   * anything.
   */
  @NonNull
  public static CheckoutSummaryBottomCardBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last ID looked up, so after a break it names the first missing view, in
    // check order.
    missingId: {
      id = R.id.continueButton;
      Button continueButton = (Button) rootView.findViewById(id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.tipView;
      TipAmountItemView tipView = (TipAmountItemView) rootView.findViewById(id);
      if (tipView == null) {
        break missingId;
      }

      id = R.id.totalSummaryLabel;
      TextView totalSummaryLabel = (TextView) rootView.findViewById(id);
      if (totalSummaryLabel == null) {
        break missingId;
      }

      id = R.id.totalSummaryLabelValue;
      FrameLayout totalSummaryLabelValue = (FrameLayout) rootView.findViewById(id);
      if (totalSummaryLabelValue == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout. The child casts above
      // fail the same way when a type does not match.
      return new CheckoutSummaryBottomCardBinding((ConstraintLayout) rootView, continueButton,
          tipView, totalSummaryLabel, totalSummaryLabelValue);
    }
    // Turns the numeric ID into its resource name so the NullPointerException message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/checkout_summary_bottom_card.xml} with no parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The new instantiated {@code CheckoutSummaryBottomCardBinding}.
   */
  @NonNull
  public static CheckoutSummaryBottomCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/checkout_summary_bottom_card.xml}. {@code parent} supplies the
   * layout params; the root is added to it only when {@code attachToParent} is true. Throw
   * {@link NullPointerException} if a required view is missing.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent whose layout params the root takes, may be null.
   * @param attachToParent Whether the root is added to {@code parent}.
   * @return The new instantiated {@code CheckoutSummaryBottomCardBinding}.
   */
  @NonNull
  public static CheckoutSummaryBottomCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    final View root = inflater.inflate(R.layout.checkout_summary_bottom_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
