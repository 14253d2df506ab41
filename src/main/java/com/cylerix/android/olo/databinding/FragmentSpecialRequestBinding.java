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
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.cylerix.android.olo.R;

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

  /**
   * Inflate a new view hierarchy from {@code res/layout/fragment_special_request.xml} with no parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The new instantiated {@code FragmentSpecialRequestBinding}.
   */
  @NonNull
  public static FragmentSpecialRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/fragment_special_request.xml}. {@code parent} supplies the
   * layout params; the root is added to it only when {@code attachToParent} is true. Throw
   * {@link NullPointerException} if a required view is missing.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent whose layout params the root takes, may be null.
   * @param attachToParent Whether the root is added to {@code parent}.
   * @return The new instantiated {@code FragmentSpecialRequestBinding}.
   */
  @NonNull
  public static FragmentSpecialRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    final View root = inflater.inflate(R.layout.fragment_special_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an already inflated view to the returned {@code FragmentSpecialRequestBinding}. Throw {@link NullPointerException} if a required view is missing.
   * The root must be a {@code LinearLayout}, or the cast throws {@link ClassCastException}.
   *
   * @param view The view being bound.
   * @return The new instantiated {@code FragmentSpecialRequestBinding}.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public static FragmentSpecialRequestBinding bind(@NonNull View view) {
    @SuppressWarnings("RedundantSuppression")
    @NonNull int id;

    // id always holds the last lookup tried, so the exception reports the first missing view.
    missingId: {
      id = R.id.specialRequestEditTextLayout;
      final TextInputLayout specialRequestEditTextLayout = (TextInputLayout) view.findViewById(id);
      if (specialRequestEditTextLayout == null) {break missingId;}

      id = R.id.toolbarLayout;
      final AppBarLayout toolbarLayout = (AppBarLayout) view.findViewById(id);
      if (toolbarLayout == null) {break missingId;}

      id = R.id.specialRequestEditText;
      final TextInputEditText specialRequestEditText = (TextInputEditText) view.findViewById(id);
      if (specialRequestEditText == null) {break missingId;}

      id = R.id.specialRequestSaveButton;
      final Button specialRequestSaveButton = (Button) view.findViewById(id);
      if (specialRequestSaveButton == null) {break missingId;}

      id = R.id.toolbar;
      final Toolbar toolbar = (Toolbar) view.findViewById(id);
      if (toolbar == null) {break missingId;}

      return new FragmentSpecialRequestBinding((LinearLayout) view, specialRequestEditTextLayout, toolbarLayout, specialRequestEditText, specialRequestSaveButton, toolbar);
    }
    @NonNull final String resName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
