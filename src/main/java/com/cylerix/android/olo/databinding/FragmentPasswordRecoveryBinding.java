package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.cylerix.android.olo.R;

/**
 * Binding for the password recovery screen. Only the two buttons, the subtitle and the toolbar are
 * exposed.
 */
public final class FragmentPasswordRecoveryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button openEmailAppButton;

  @NonNull
  public final Button resendLoginLinkButton;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Nine views come in and five are kept. buttonsLinearLayout, cardLayout, progressBar and
   * titleTextView get no field. rootView and the two other LinearLayouts share a type, so a swap
   * compiles.
   */
  public FragmentPasswordRecoveryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonsLinearLayout, @NonNull LinearLayout cardLayout,
      @NonNull Button openEmailAppButton, @NonNull ProgressBar progressBar,
      @NonNull Button resendLoginLinkButton, @NonNull TextView subtitleTextView,
      @NonNull TextView titleTextView, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.openEmailAppButton = openEmailAppButton;
    this.resendLoginLinkButton = resendLoginLinkButton;
    this.subtitleTextView = subtitleTextView;
    this.toolbar = toolbar;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/fragment_password_recovery.xml} with no parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The new instantiated {@code FragmentPasswordRecoveryBinding}.
   */
  @NonNull
  public static FragmentPasswordRecoveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/fragment_password_recovery.xml}. {@code parent} supplies the
   * layout params; the root is added to it only when {@code attachToParent} is true. Throw
   * {@link NullPointerException} if a required view is missing.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent whose layout params the root takes, may be null.
   * @param attachToParent Whether the root is added to {@code parent}.
   * @return The new instantiated {@code FragmentPasswordRecoveryBinding}.
   */
  @NonNull
  public static FragmentPasswordRecoveryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    final View root = inflater.inflate(R.layout.fragment_password_recovery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an already inflated view to the returned {@code FragmentPasswordRecoveryBinding}. Throw {@link NullPointerException} if a required view is missing.
   * The root must be a {@code LinearLayout}, or the cast throws {@link ClassCastException}.
   *
   * @param view The view being bound.
   * @return The new instantiated {@code FragmentPasswordRecoveryBinding}.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public static FragmentPasswordRecoveryBinding bind(@NonNull View view) {
    @SuppressWarnings("RedundantSuppression")
    @NonNull int id;

    // id always holds the last lookup tried, so the exception reports the first missing view.
    missingId: {
      id = R.id.buttonsLinearLayout;
      final LinearLayout buttonsLinearLayout = (LinearLayout) view.findViewById(id);
      if (buttonsLinearLayout == null) {break missingId;}

      id = R.id.cardLayout;
      final LinearLayout cardLayout = (LinearLayout) view.findViewById(id);
      if (cardLayout == null) {break missingId;}

      id = R.id.openEmailAppButton;
      final Button openEmailAppButton = (Button) view.findViewById(id);
      if (openEmailAppButton == null) {break missingId;}

      id = R.id.progressBar;
      final ProgressBar progressBar = (ProgressBar) view.findViewById(id);
      if (progressBar == null) {break missingId;}

      id = R.id.resendLoginLinkButton;
      final Button resendLoginLinkButton = (Button) view.findViewById(id);
      if (resendLoginLinkButton == null) {break missingId;}

      id = R.id.subtitleTextView;
      final TextView subtitleTextView = (TextView) view.findViewById(id);
      if (subtitleTextView == null) {break missingId;}

      id = R.id.titleTextView;
      final TextView titleTextView = (TextView) view.findViewById(id);
      if (titleTextView == null) {break missingId;}

      id = R.id.toolbar;
      final MaterialToolbar toolbar = (MaterialToolbar) view.findViewById(id);
      if (toolbar == null) {break missingId;}

      return new FragmentPasswordRecoveryBinding((LinearLayout) view, buttonsLinearLayout, cardLayout, openEmailAppButton, progressBar, resendLoginLinkButton, subtitleTextView, titleTextView, toolbar);
    }
    @NonNull final String resName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
