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

  /**
   * Inflate a new view hierarchy from {@code res/layout/fragment_password_update.xml} with no parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The new instantiated {@code FragmentPasswordUpdateBinding}.
   */
  @NonNull
  public static FragmentPasswordUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/fragment_password_update.xml}. {@code parent} supplies the
   * layout params; the root is added to it only when {@code attachToParent} is true. Throw
   * {@link NullPointerException} if a required view is missing.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent whose layout params the root takes, may be null.
   * @param attachToParent Whether the root is added to {@code parent}.
   * @return The new instantiated {@code FragmentPasswordUpdateBinding}.
   */
  @NonNull
  public static FragmentPasswordUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    final View root = inflater.inflate(R.layout.fragment_password_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an already inflated view to the returned {@code FragmentPasswordUpdateBinding}. Throw {@link NullPointerException} if a required view is missing.
   * The root must be a {@code LinearLayout}, or the cast throws {@link ClassCastException}.
   *
   * @param view The view being bound.
   * @return The new instantiated {@code FragmentPasswordUpdateBinding}.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public static FragmentPasswordUpdateBinding bind(@NonNull View view) {
    @SuppressWarnings("RedundantSuppression")
    @NonNull int id;

    // id always holds the last lookup tried, so the exception reports the first missing view.
    missingId: {
      id = R.id.cardLayout;
      final LinearLayout cardLayout = (LinearLayout) view.findViewById(id);
      if (cardLayout == null) {break missingId;}

      id = R.id.emailTextView;
      final TextView emailTextView = (TextView) view.findViewById(id);
      if (emailTextView == null) {break missingId;}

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

      id = R.id.updatePasswordButton;
      final Button updatePasswordButton = (Button) view.findViewById(id);
      if (updatePasswordButton == null) {break missingId;}

      return new FragmentPasswordUpdateBinding((LinearLayout) view, cardLayout, emailTextView, passwordEditText, passwordInputLayout, progressBar, titleTextView, toolbar, updatePasswordButton);
    }
    @NonNull final String resName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
