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
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.cylerix.android.olo.R;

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

  /**
   * Inflate a new view hierarchy from {@code res/layout/fragment_password_sign_in.xml} with no parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The new instantiated {@code FragmentPasswordSignInBinding}.
   */
  @NonNull
  public static FragmentPasswordSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/fragment_password_sign_in.xml}. {@code parent} supplies the
   * layout params; the root is added to it only when {@code attachToParent} is true. Throw
   * {@link NullPointerException} if a required view is missing.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent whose layout params the root takes, may be null.
   * @param attachToParent Whether the root is added to {@code parent}.
   * @return The new instantiated {@code FragmentPasswordSignInBinding}.
   */
  @NonNull
  public static FragmentPasswordSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    final View root = inflater.inflate(R.layout.fragment_password_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an already inflated view to the returned {@code FragmentPasswordSignInBinding}. Throw {@link NullPointerException} if a required view is missing.
   * The root must be a {@code LinearLayout}, or the cast throws {@link ClassCastException}.
   *
   * @param view The view being bound.
   * @return The new instantiated {@code FragmentPasswordSignInBinding}.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public static FragmentPasswordSignInBinding bind(@NonNull View view) {
    @SuppressWarnings("RedundantSuppression")
    @NonNull int id;

    // id always holds the last lookup tried, so the exception reports the first missing view.
    missingId: {
      id = R.id.emailTextView;
      final TextView emailTextView = (TextView) view.findViewById(id);
      if (emailTextView == null) {break missingId;}

      id = R.id.forgotPasswordButton;
      final Button forgotPasswordButton = (Button) view.findViewById(id);
      if (forgotPasswordButton == null) {break missingId;}

      id = R.id.loginButton;
      final Button loginButton = (Button) view.findViewById(id);
      if (loginButton == null) {break missingId;}

      id = R.id.passwordEditText;
      final TextInputEditText passwordEditText = (TextInputEditText) view.findViewById(id);
      if (passwordEditText == null) {break missingId;}

      id = R.id.passwordInputLayout;
      final TextInputLayout passwordInputLayout = (TextInputLayout) view.findViewById(id);
      if (passwordInputLayout == null) {break missingId;}

      id = R.id.progressBar;
      final ProgressBar progressBar = (ProgressBar) view.findViewById(id);
      if (progressBar == null) {break missingId;}

      id = R.id.recoverAccountDescriptionTextView;
      final TextView recoverAccountDescriptionTextView = (TextView) view.findViewById(id);
      if (recoverAccountDescriptionTextView == null) {break missingId;}

      id = R.id.toolbar;
      final MaterialToolbar toolbar = (MaterialToolbar) view.findViewById(id);
      if (toolbar == null) {break missingId;}

      return new FragmentPasswordSignInBinding((LinearLayout) view, emailTextView, forgotPasswordButton, loginButton, passwordEditText, passwordInputLayout, progressBar, recoverAccountDescriptionTextView, toolbar);
    }
    @NonNull final String resName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
