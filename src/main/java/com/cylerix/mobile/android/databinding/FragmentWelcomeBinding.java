package com.cylerix.mobile.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.cylerix.mobile.android.R;

public final class FragmentWelcomeBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final Button continueWithEmailButton;

  @NonNull
  public final Button continueWithFacebookButton;

  @NonNull
  public final TextView debugOptionsView;

  @NonNull
  public final TextView termsTextView;

  /**
   * Eight views come in, but only five become fields. The rest are reachable only under rootView.
   * The two continue Buttons are adjacent, so argument order alone decides which field holds which
   * button.
   */
  public FragmentWelcomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout appLogoImageView,
      @NonNull Button continueWithEmailButton,
      @NonNull Button continueWithFacebookButton, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull TextView debugOptionsView, @NonNull TextView discoverButtonView,
      @NonNull TextView termsTextView) {
    this.rootView = rootView;
    this.continueWithEmailButton = continueWithEmailButton;
    this.continueWithFacebookButton = continueWithFacebookButton;
    this.debugOptionsView = debugOptionsView;
    this.termsTextView = termsTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/fragment_welcome.xml} with no parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The new instantiated {@code FragmentWelcomeBinding}.
   */
  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/fragment_welcome.xml}. {@code parent} supplies the
   * layout params; the root is added to it only when {@code attachToParent} is true. Throw
   * {@link NullPointerException} if a required view is missing.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent whose layout params the root takes, may be null.
   * @param attachToParent Whether the root is added to {@code parent}.
   * @return The new instantiated {@code FragmentWelcomeBinding}.
   */
  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    final View root = inflater.inflate(R.layout.fragment_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an already inflated view to the returned {@code FragmentWelcomeBinding}. Throw {@link NullPointerException} if a required view is missing.
   * The root must be a {@code CoordinatorLayout}, or the cast throws {@link ClassCastException}.
   *
   * @param view The view being bound.
   * @return The new instantiated {@code FragmentWelcomeBinding}.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public static FragmentWelcomeBinding bind(@NonNull View view) {
    // The root view is itself the coordinatorLayout view, so it fills both the root and the
    // coordinatorLayout argument. The cast runs before any lookup.
    final CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view;

    @SuppressWarnings("RedundantSuppression")
    @NonNull int id;

    // id always holds the last lookup tried, so the exception reports the first missing view.
    missingId: {
      id = R.id.appLogoImageView;
      final LinearLayout appLogoImageView = (LinearLayout) view.findViewById(id);
      if (appLogoImageView == null) {break missingId;}

      id = R.id.continueWithEmailButton;
      final Button continueWithEmailButton = (Button) view.findViewById(id);
      if (continueWithEmailButton == null) {break missingId;}

      id = R.id.continueWithFacebookButton;
      final Button continueWithFacebookButton = (Button) view.findViewById(id);
      if (continueWithFacebookButton == null) {break missingId;}

      id = R.id.debugOptionsView;
      final TextView debugOptionsView = (TextView) view.findViewById(id);
      if (debugOptionsView == null) {break missingId;}

      id = R.id.discoverButtonView;
      final TextView discoverButtonView = (TextView) view.findViewById(id);
      if (discoverButtonView == null) {break missingId;}

      id = R.id.termsTextView;
      final TextView termsTextView = (TextView) view.findViewById(id);
      if (termsTextView == null) {break missingId;}

      return new FragmentWelcomeBinding(coordinatorLayout, appLogoImageView, continueWithEmailButton, continueWithFacebookButton, coordinatorLayout, debugOptionsView, discoverButtonView, termsTextView);
    }
    @NonNull final String resName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
