package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.cylerix.android.olo.R;

/**
 * Binds a layout whose only exposed view is its LinearLayout root.
 */
public final class AccountBenefitsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public AccountBenefitsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/account_benefits.xml} with no parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The new instantiated {@code AccountBenefitsBinding}.
   */
  @NonNull
  public static AccountBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/account_benefits.xml}. {@code parent} supplies the
   * layout params; the root is added to it only when {@code attachToParent} is true. Throw
   * {@link NullPointerException} if a required view is missing.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent whose layout params the root takes, may be null.
   * @param attachToParent Whether the root is added to {@code parent}.
   * @return The new instantiated {@code AccountBenefitsBinding}.
   */
  @NonNull
  public static AccountBenefitsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    final View root = inflater.inflate(R.layout.account_benefits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an already inflated view to the returned {@code AccountBenefitsBinding}. Throw {@link NullPointerException} if a required view is missing.
   * The root must be a {@code LinearLayout}, or the cast throws {@link ClassCastException}.
   *
   * @param view The view being bound.
   * @return The new instantiated {@code AccountBenefitsBinding}.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public static AccountBenefitsBinding bind(@NonNull View view) {
    if (view == null) {
      throw new NullPointerException("rootView");
    }
    return new AccountBenefitsBinding((LinearLayout) view);
  }
}
