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
 * Binding for password sign-up with one continue button, the password input, a progress bar and a
 * toolbar.
 */
public final class FragmentPasswordSignUpBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final TextInputEditText passwordEditText;

  @NonNull
  public final TextInputLayout passwordInputLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * emailCardTextView and titleTextView are taken in but not stored. Both are TextViews placed
   * around other types, so their order matters.
   */
  public FragmentPasswordSignUpBinding(@NonNull LinearLayout rootView,
      @NonNull Button continueButton, @NonNull TextView emailCardTextView,
      @NonNull TextInputEditText passwordEditText, @NonNull TextInputLayout passwordInputLayout,
      @NonNull ProgressBar progressBar, @NonNull TextView titleTextView,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.continueButton = continueButton;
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
   * Inflate a new view hierarchy from {@code res/layout/fragment_password_sign_up.xml} with no parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The new instantiated {@code FragmentPasswordSignUpBinding}.
   */
  @NonNull
  public static FragmentPasswordSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/fragment_password_sign_up.xml}. {@code parent} supplies the
   * layout params; the root is added to it only when {@code attachToParent} is true. Throw
   * {@link NullPointerException} if a required view is missing.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent whose layout params the root takes, may be null.
   * @param attachToParent Whether the root is added to {@code parent}.
   * @return The new instantiated {@code FragmentPasswordSignUpBinding}.
   */
  @NonNull
  public static FragmentPasswordSignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    final View root = inflater.inflate(R.layout.fragment_password_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an already inflated view to the returned {@code FragmentPasswordSignUpBinding}. Throw {@link NullPointerException} if a required view is missing.
   * The root must be a {@code LinearLayout}, or the cast throws {@link ClassCastException}.
   *
   * @param view The view being bound.
   * @return The new instantiated {@code FragmentPasswordSignUpBinding}.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public static FragmentPasswordSignUpBinding bind(@NonNull View view) {
    @SuppressWarnings("RedundantSuppression")
    @NonNull int id;

    // id always holds the last lookup tried, so the exception reports the first missing view.
    missingId: {
      id = R.id.continueButton;
      final Button continueButton = (Button) view.findViewById(id);
      if (continueButton == null) {break missingId;}

      id = R.id.emailCardTextView;
      final TextView emailCardTextView = (TextView) view.findViewById(id);
      if (emailCardTextView == null) {break missingId;}

      id = R.id.passwordEditText;
      final TextInputEditText passwordEditText = (TextInputEditText) view.findViewById(id);
      if (passwordEditText == null) {break missingId;}

      id = R.id.passwordInputLayout;
      final TextInputLayout passwordInputLayout = (TextInputLayout) view.findViewById(id);
      if (passwordInputLayout == null) {break missingId;}

      id = R.id.progressBar;
      final ProgressBar progressBar = (ProgressBar) view.findViewById(id);
      if (progressBar == null) {break missingId;}

      id = R.id.titleTextView;
      final TextView titleTextView = (TextView) view.findViewById(id);
      if (titleTextView == null) {break missingId;}

      id = R.id.toolbar;
      final MaterialToolbar toolbar = (MaterialToolbar) view.findViewById(id);
      if (toolbar == null) {break missingId;}

      return new FragmentPasswordSignUpBinding((LinearLayout) view, continueButton, emailCardTextView, passwordEditText, passwordInputLayout, progressBar, titleTextView, toolbar);
    }
    @NonNull final String resName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
