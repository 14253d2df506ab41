package com.cylerix.mobile.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.navigation.NavigationView;

/**
 * getRoot returns the LinearLayout root, not feedbackView, even though feedbackView is the only
 * other exposed view.
 */
public final class FragmentSupportDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final NavigationView feedbackView;

  public FragmentSupportDialogBinding(@NonNull LinearLayout rootView,
      @NonNull NavigationView feedbackView) {
    this.rootView = rootView;
    this.feedbackView = feedbackView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
