package com.cylerix.mobile.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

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
}
