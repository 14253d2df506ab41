package com.cylerix.mobile.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.cylerix.mobile.android.R;

public final class IncludeOfferRedeemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The three step TextViews are taken but not stored. Callers get only the root ConstraintLayout.
   */
  public IncludeOfferRedeemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView stepOneView, @NonNull TextView stepTwoView,
      @NonNull TextView stepThreeView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/include_offer_redeem.xml} with no parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The new instantiated {@code IncludeOfferRedeemBinding}.
   */
  @NonNull
  public static IncludeOfferRedeemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/include_offer_redeem.xml}. {@code parent} supplies the
   * layout params; the root is added to it only when {@code attachToParent} is true. Throw
   * {@link NullPointerException} if a required view is missing.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent whose layout params the root takes, may be null.
   * @param attachToParent Whether the root is added to {@code parent}.
   * @return The new instantiated {@code IncludeOfferRedeemBinding}.
   */
  @NonNull
  public static IncludeOfferRedeemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    final View root = inflater.inflate(R.layout.include_offer_redeem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an already inflated view to the returned {@code IncludeOfferRedeemBinding}. Throw {@link NullPointerException} if a required view is missing.
   * The root must be a {@code ConstraintLayout}, or the cast throws {@link ClassCastException}.
   *
   * @param view The view being bound.
   * @return The new instantiated {@code IncludeOfferRedeemBinding}.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public static IncludeOfferRedeemBinding bind(@NonNull View view) {
    @SuppressWarnings("RedundantSuppression")
    @NonNull int id;

    // id always holds the last lookup tried, so the exception reports the first missing view.
    missingId: {
      id = R.id.stepOneView;
      final TextView stepOneView = (TextView) view.findViewById(id);
      if (stepOneView == null) {break missingId;}

      id = R.id.stepTwoView;
      final TextView stepTwoView = (TextView) view.findViewById(id);
      if (stepTwoView == null) {break missingId;}

      id = R.id.stepThreeView;
      final TextView stepThreeView = (TextView) view.findViewById(id);
      if (stepThreeView == null) {break missingId;}

      return new IncludeOfferRedeemBinding((ConstraintLayout) view, stepOneView, stepTwoView, stepThreeView);
    }
    @NonNull final String resName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
