package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.navigation.NavigationView;

/**
 * Contains a {@link NavigationView} with the options to sign-in or sign-up.
 */
public final class FragmentAuthSignInOptionsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the sign-in and sign-up options. This binding attaches no listeners to it.
   */
  @NonNull
  public final NavigationView signInOptionsView;

  public FragmentAuthSignInOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull NavigationView signInOptionsView) {
    this.rootView = rootView;
    this.signInOptionsView = signInOptionsView;
  }

  /**
   * Returns the LinearLayout root, widened to View.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
