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
 * A layout for cash payment details.
 */
public final class FragmentCashPaymentDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The only child view exposed. The layout's root is kept separately in rootView.
   */
  @NonNull
  public final Button continueButton;

  public FragmentCashPaymentDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull Button continueButton) {
    this.rootView = rootView;
    this.continueButton = continueButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/fragment_cash_payment_details.xml} with no parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The new instantiated {@code FragmentCashPaymentDetailsBinding}.
   */
  @NonNull
  public static FragmentCashPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/fragment_cash_payment_details.xml}. {@code parent} supplies the
   * layout params; the root is added to it only when {@code attachToParent} is true. Throw
   * {@link NullPointerException} if a required view is missing.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent whose layout params the root takes, may be null.
   * @param attachToParent Whether the root is added to {@code parent}.
   * @return The new instantiated {@code FragmentCashPaymentDetailsBinding}.
   */
  @NonNull
  public static FragmentCashPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    final View root = inflater.inflate(R.layout.fragment_cash_payment_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an already inflated view to the returned {@code FragmentCashPaymentDetailsBinding}. Throw {@link NullPointerException} if a required view is missing.
   * The root must be a {@code LinearLayout}, or the cast throws {@link ClassCastException}.
   *
   * @param view The view being bound.
   * @return The new instantiated {@code FragmentCashPaymentDetailsBinding}.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public static FragmentCashPaymentDetailsBinding bind(@NonNull View view) {
    @SuppressWarnings("RedundantSuppression")
    @NonNull int id;

    // id always holds the last lookup tried, so the exception reports the first missing view.
    missingId: {
      id = R.id.continueButton;
      final Button continueButton = (Button) view.findViewById(id);
      if (continueButton == null) {break missingId;}

      return new FragmentCashPaymentDetailsBinding((LinearLayout) view, continueButton);
    }
    @NonNull final String resName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
