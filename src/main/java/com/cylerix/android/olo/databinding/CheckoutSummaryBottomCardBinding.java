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
}
