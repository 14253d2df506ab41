package com.cylerix.mobile.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Only seven of the nine constructor arguments become fields. The LinearLayout named
 * constraintLayout and redeemOffersTextView are not stored.
 */
public final class FragmentPasswordSetupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView emailTextView;

  @NonNull
  public final TextInputEditText passwordEditText;

  @NonNull
  public final TextInputLayout passwordInputLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final Button updatePasswordButton;

  /**
   * Stored values are references to the passed views, not copies. Changes made through a field
   * show on screen directly. Nothing here checks for null despite the annotations.
   */
  public FragmentPasswordSetupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout constraintLayout, @NonNull TextView emailTextView,
      @NonNull TextInputEditText passwordEditText,
      @NonNull TextInputLayout passwordInputLayout, @NonNull ProgressBar progressBar,
      @NonNull TextView redeemOffersTextView, @NonNull MaterialToolbar toolbar,
      @NonNull Button updatePasswordButton) {
    this.rootView = rootView;
    this.emailTextView = emailTextView;
    this.passwordEditText = passwordEditText;
    this.passwordInputLayout = passwordInputLayout;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.updatePasswordButton = updatePasswordButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
