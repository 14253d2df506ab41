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
 * Binding for the update password screen. It exposes the email label, the password input, the
 * progress bar, the toolbar and the update button.
 */
public final class FragmentPasswordUpdateBinding implements ViewBinding {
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
   * cardLayout and titleTextView get no field. rootView and cardLayout are both LinearLayouts, as
   * emailTextView and titleTextView are both TextViews, so a swap compiles.
   */
  public FragmentPasswordUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardLayout, @NonNull TextView emailTextView,
      @NonNull TextInputEditText passwordEditText, @NonNull TextInputLayout passwordInputLayout,
      @NonNull ProgressBar progressBar, @NonNull TextView titleTextView,
      @NonNull MaterialToolbar toolbar, @NonNull Button updatePasswordButton) {
    this.rootView = rootView;
    this.emailTextView = emailTextView;
    this.passwordEditText = passwordEditText;
    this.passwordInputLayout = passwordInputLayout;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.updatePasswordButton = updatePasswordButton;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }
}
