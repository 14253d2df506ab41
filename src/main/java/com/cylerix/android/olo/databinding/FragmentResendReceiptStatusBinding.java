package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.cylerix.android.olo.R;

/**
 * Binding for the resend-receipt status layout. Its fields are the root, the email field, the
 * resend button and the scroll view.
 */
public final class FragmentResendReceiptStatusBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final Button resendReceiptButton;

  @NonNull
  public final ScrollView scrollView;

  public FragmentResendReceiptStatusBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout resendReceiptActionsFormBinding,
      @NonNull LinearLayout resendReceiptContentFormBinding,
      @NonNull TextInputEditText emailEditText, @NonNull Button resendReceiptButton,
      @NonNull ScrollView scrollView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.emailEditText = emailEditText;
    this.resendReceiptButton = resendReceiptButton;
    this.scrollView = scrollView;
  }

  /**
   * Returns the root LinearLayout, not scrollView.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/fragment_resend_receipt_status.xml} with no parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The new instantiated {@code FragmentResendReceiptStatusBinding}.
   */
  @NonNull
  public static FragmentResendReceiptStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/fragment_resend_receipt_status.xml}. {@code parent} supplies the
   * layout params; the root is added to it only when {@code attachToParent} is true. Throw
   * {@link NullPointerException} if a required view is missing.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent whose layout params the root takes, may be null.
   * @param attachToParent Whether the root is added to {@code parent}.
   * @return The new instantiated {@code FragmentResendReceiptStatusBinding}.
   */
  @NonNull
  public static FragmentResendReceiptStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    final View root = inflater.inflate(R.layout.fragment_resend_receipt_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an already inflated view to the returned {@code FragmentResendReceiptStatusBinding}. Throw {@link NullPointerException} if a required view is missing.
   * The root must be a {@code LinearLayout}, or the cast throws {@link ClassCastException}.
   *
   * @param view The view being bound.
   * @return The new instantiated {@code FragmentResendReceiptStatusBinding}.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public static FragmentResendReceiptStatusBinding bind(@NonNull View view) {
    @SuppressWarnings("RedundantSuppression")
    @NonNull int id;

    // id always holds the last lookup tried, so the exception reports the first missing view.
    missingId: {
      id = R.id.resendReceiptActionsFormBinding;
      final LinearLayout resendReceiptActionsFormBinding = (LinearLayout) view.findViewById(id);
      if (resendReceiptActionsFormBinding == null) {break missingId;}

      id = R.id.resendReceiptContentFormBinding;
      final LinearLayout resendReceiptContentFormBinding = (LinearLayout) view.findViewById(id);
      if (resendReceiptContentFormBinding == null) {break missingId;}

      id = R.id.emailEditText;
      final TextInputEditText emailEditText = (TextInputEditText) view.findViewById(id);
      if (emailEditText == null) {break missingId;}

      id = R.id.resendReceiptButton;
      final Button resendReceiptButton = (Button) view.findViewById(id);
      if (resendReceiptButton == null) {break missingId;}

      id = R.id.scrollView;
      final ScrollView scrollView = (ScrollView) view.findViewById(id);
      if (scrollView == null) {break missingId;}

      id = R.id.toolbar;
      final Toolbar toolbar = (Toolbar) view.findViewById(id);
      if (toolbar == null) {break missingId;}

      return new FragmentResendReceiptStatusBinding((LinearLayout) view, resendReceiptActionsFormBinding, resendReceiptContentFormBinding, emailEditText, resendReceiptButton, scrollView, toolbar);
    }
    @NonNull final String resName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
