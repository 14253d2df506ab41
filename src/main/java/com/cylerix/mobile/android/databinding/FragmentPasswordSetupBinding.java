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
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.cylerix.mobile.android.R;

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

  /**
   * Inflate a new view hierarchy from {@code res/layout/fragment_password_setup.xml} with no parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The new instantiated {@code FragmentPasswordSetupBinding}.
   */
  @NonNull
  public static FragmentPasswordSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/fragment_password_setup.xml}. {@code parent} supplies the
   * layout params; the root is added to it only when {@code attachToParent} is true. Throw
   * {@link NullPointerException} if a required view is missing.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent whose layout params the root takes, may be null.
   * @param attachToParent Whether the root is added to {@code parent}.
   * @return The new instantiated {@code FragmentPasswordSetupBinding}.
   */
  @NonNull
  public static FragmentPasswordSetupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    final View root = inflater.inflate(R.layout.fragment_password_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an already inflated view to the returned {@code FragmentPasswordSetupBinding}. Throw {@link NullPointerException} if a required view is missing.
   * The root must be a {@code LinearLayout}, or the cast throws {@link ClassCastException}.
   *
   * @param view The view being bound.
   * @return The new instantiated {@code FragmentPasswordSetupBinding}.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public static FragmentPasswordSetupBinding bind(@NonNull View view) {
    @SuppressWarnings("RedundantSuppression")
    @NonNull int id;

    // id always holds the last lookup tried, so the exception reports the first missing view.
    missingId: {
      id = R.id.constraintLayout;
      final LinearLayout constraintLayout = (LinearLayout) view.findViewById(id);
      if (constraintLayout == null) {break missingId;}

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

      id = R.id.redeemOffersTextView;
      final TextView redeemOffersTextView = (TextView) view.findViewById(id);
      if (redeemOffersTextView == null) {break missingId;}

      id = R.id.toolbar;
      final MaterialToolbar toolbar = (MaterialToolbar) view.findViewById(id);
      if (toolbar == null) {break missingId;}

      id = R.id.updatePasswordButton;
      final Button updatePasswordButton = (Button) view.findViewById(id);
      if (updatePasswordButton == null) {break missingId;}

      return new FragmentPasswordSetupBinding((LinearLayout) view, constraintLayout, emailTextView, passwordEditText, passwordInputLayout, progressBar, redeemOffersTextView, toolbar, updatePasswordButton);
    }
    @NonNull final String resName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
