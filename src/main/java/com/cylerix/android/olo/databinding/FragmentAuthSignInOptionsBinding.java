package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.navigation.NavigationView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.cylerix.android.olo.R;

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

  /**
   * Inflate a new view hierarchy from {@code res/layout/fragment_auth_sign_in_options.xml} with no parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The new instantiated {@code FragmentAuthSignInOptionsBinding}.
   */
  @NonNull
  public static FragmentAuthSignInOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/fragment_auth_sign_in_options.xml}. {@code parent} supplies the
   * layout params; the root is added to it only when {@code attachToParent} is true. Throw
   * {@link NullPointerException} if a required view is missing.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent whose layout params the root takes, may be null.
   * @param attachToParent Whether the root is added to {@code parent}.
   * @return The new instantiated {@code FragmentAuthSignInOptionsBinding}.
   */
  @NonNull
  public static FragmentAuthSignInOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    final View root = inflater.inflate(R.layout.fragment_auth_sign_in_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an already inflated view to the returned {@code FragmentAuthSignInOptionsBinding}. Throw {@link NullPointerException} if a required view is missing.
   * The root must be a {@code LinearLayout}, or the cast throws {@link ClassCastException}.
   *
   * @param view The view being bound.
   * @return The new instantiated {@code FragmentAuthSignInOptionsBinding}.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public static FragmentAuthSignInOptionsBinding bind(@NonNull View view) {
    @SuppressWarnings("RedundantSuppression")
    @NonNull int id;

    // id always holds the last lookup tried, so the exception reports the first missing view.
    missingId: {
      id = R.id.signInOptionsView;
      final NavigationView signInOptionsView = (NavigationView) view.findViewById(id);
      if (signInOptionsView == null) {break missingId;}

      return new FragmentAuthSignInOptionsBinding((LinearLayout) view, signInOptionsView);
    }
    @NonNull final String resName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
