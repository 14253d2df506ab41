package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Exposes the edit text but not its TextInputLayout, so layout-level hint or error state cannot be
 * reached from this binding.
 */
public final class FragmentSpecialRequestBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextInputEditText specialRequestEditText;

  @NonNull
  public final Button specialRequestSaveButton;

  @NonNull
  public final Toolbar toolbar;

  public FragmentSpecialRequestBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout specialRequestEditTextLayout, @NonNull AppBarLayout toolbarLayout,
      @NonNull TextInputEditText specialRequestEditText, @NonNull Button specialRequestSaveButton,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.specialRequestEditText = specialRequestEditText;
    this.specialRequestSaveButton = specialRequestSaveButton;
    this.toolbar = toolbar;
  }

  /**
   * Returns the root LinearLayout, not the toolbar.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
