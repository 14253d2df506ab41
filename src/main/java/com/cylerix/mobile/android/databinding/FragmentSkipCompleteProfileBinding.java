package com.cylerix.mobile.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The two Buttons are passed side by side. Swapping the arguments compiles and binds each field to
 * the other button.
 */
public final class FragmentSkipCompleteProfileBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final Button completeProfileButton;

  @NonNull
  public final Button maybeLaterButton;

  public FragmentSkipCompleteProfileBinding(@NonNull ScrollView rootView,
      @NonNull Button completeProfileButton, @NonNull Button maybeLaterButton) {
    this.rootView = rootView;
    this.completeProfileButton = completeProfileButton;
    this.maybeLaterButton = maybeLaterButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
