package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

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
}
