package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cylerix.android.design.TipAmountItemView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.cylerix.android.olo.R;

/**
 * The custom tip has both its edit text and its TextInputLayout as fields, so the text and the
 * layout's hint and error state can be handled separately.
 */
public final class FragmentTipBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText customTipAmountEditText;

  @NonNull
  public final TextInputLayout customTipAmountInputLayout;

  @NonNull
  public final TextView percentOfTotalTextView;

  @NonNull
  public final TipAmountItemView tipView;

  @NonNull
  public final TextView totalTextView;

  public FragmentTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText customTipAmountEditText,
      @NonNull TextInputLayout customTipAmountInputLayout,
      @NonNull TextView percentOfTotalTextView, @NonNull TipAmountItemView tipView,
      @NonNull TextView toolbar, @NonNull TextView totalTextView) {
    this.rootView = rootView;
    this.customTipAmountEditText = customTipAmountEditText;
    this.customTipAmountInputLayout = customTipAmountInputLayout;
    this.percentOfTotalTextView = percentOfTotalTextView;
    this.tipView = tipView;
    this.totalTextView = totalTextView;
  }

  /**
   * The root here is a ConstraintLayout, unlike the LinearLayout roots of most fragment bindings
   * in this package.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/fragment_tip.xml} with no parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The new instantiated {@code FragmentTipBinding}.
   */
  @NonNull
  public static FragmentTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/fragment_tip.xml}. {@code parent} supplies the
   * layout params; the root is added to it only when {@code attachToParent} is true. Throw
   * {@link NullPointerException} if a required view is missing.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent whose layout params the root takes, may be null.
   * @param attachToParent Whether the root is added to {@code parent}.
   * @return The new instantiated {@code FragmentTipBinding}.
   */
  @NonNull
  public static FragmentTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    final View root = inflater.inflate(R.layout.fragment_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an already inflated view to the returned {@code FragmentTipBinding}. Throw {@link NullPointerException} if a required view is missing.
   * The root must be a {@code ConstraintLayout}, or the cast throws {@link ClassCastException}.
   *
   * @param view The view being bound.
   * @return The new instantiated {@code FragmentTipBinding}.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public static FragmentTipBinding bind(@NonNull View view) {
    @SuppressWarnings("RedundantSuppression")
    @NonNull int id;

    // id always holds the last lookup tried, so the exception reports the first missing view.
    missingId: {
      id = R.id.customTipAmountEditText;
      final TextInputEditText customTipAmountEditText = (TextInputEditText) view.findViewById(id);
      if (customTipAmountEditText == null) {break missingId;}

      id = R.id.customTipAmountInputLayout;
      final TextInputLayout customTipAmountInputLayout = (TextInputLayout) view.findViewById(id);
      if (customTipAmountInputLayout == null) {break missingId;}

      id = R.id.percentOfTotalTextView;
      final TextView percentOfTotalTextView = (TextView) view.findViewById(id);
      if (percentOfTotalTextView == null) {break missingId;}

      id = R.id.tipView;
      final TipAmountItemView tipView = (TipAmountItemView) view.findViewById(id);
      if (tipView == null) {break missingId;}

      id = R.id.toolbar;
      final TextView toolbar = (TextView) view.findViewById(id);
      if (toolbar == null) {break missingId;}

      id = R.id.totalTextView;
      final TextView totalTextView = (TextView) view.findViewById(id);
      if (totalTextView == null) {break missingId;}

      return new FragmentTipBinding((ConstraintLayout) view, customTipAmountEditText, customTipAmountInputLayout, percentOfTotalTextView, tipView, toolbar, totalTextView);
    }
    @NonNull final String resName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
