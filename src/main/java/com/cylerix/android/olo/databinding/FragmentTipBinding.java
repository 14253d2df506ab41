package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cylerix.android.design.TipAmountItemView;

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
}
