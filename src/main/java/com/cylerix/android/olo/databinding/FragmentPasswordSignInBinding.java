package com.cylerix.android.olo.databinding;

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
 * Binding for password sign-in. It exposes the email label, the password input and its layout,
 * both buttons, the progress bar and the toolbar.
 */
public final class FragmentPasswordSignInBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView emailTextView;

  @NonNull
  public final Button forgotPasswordButton;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final TextInputEditText passwordEditText;

  @NonNull
  public final TextInputLayout passwordInputLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * recoverAccountDescriptionTextView is the only argument not stored. It and emailTextView are
   * both TextViews, as forgotPasswordButton and loginButton are both Buttons, so their order must
   * stay as declared.
   */
  public FragmentPasswordSignInBinding(@NonNull LinearLayout rootView,
      @NonNull TextView emailTextView, @NonNull Button forgotPasswordButton,
      @NonNull Button loginButton, @NonNull TextInputEditText passwordEditText,
      @NonNull TextInputLayout passwordInputLayout, @NonNull ProgressBar progressBar,
      @NonNull TextView recoverAccountDescriptionTextView,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.emailTextView = emailTextView;
    this.forgotPasswordButton = forgotPasswordButton;
    this.loginButton = loginButton;
    this.passwordEditText = passwordEditText;
    this.passwordInputLayout = passwordInputLayout;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }
}
