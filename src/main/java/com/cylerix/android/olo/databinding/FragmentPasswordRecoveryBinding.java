package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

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
}
