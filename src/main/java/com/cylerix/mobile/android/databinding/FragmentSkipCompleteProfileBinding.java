package com.cylerix.mobile.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.cylerix.mobile.android.R;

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

  /**
   * Inflate a new view hierarchy from {@code res/layout/fragment_skip_complete_profile.xml} with no parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The new instantiated {@code FragmentSkipCompleteProfileBinding}.
   */
  @NonNull
  public static FragmentSkipCompleteProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/fragment_skip_complete_profile.xml}. {@code parent} supplies the
   * layout params; the root is added to it only when {@code attachToParent} is true. Throw
   * {@link NullPointerException} if a required view is missing.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent whose layout params the root takes, may be null.
   * @param attachToParent Whether the root is added to {@code parent}.
   * @return The new instantiated {@code FragmentSkipCompleteProfileBinding}.
   */
  @NonNull
  public static FragmentSkipCompleteProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    final View root = inflater.inflate(R.layout.fragment_skip_complete_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an already inflated view to the returned {@code FragmentSkipCompleteProfileBinding}. Throw {@link NullPointerException} if a required view is missing.
   * The root must be a {@code ScrollView}, or the cast throws {@link ClassCastException}.
   *
   * @param view The view being bound.
   * @return The new instantiated {@code FragmentSkipCompleteProfileBinding}.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public static FragmentSkipCompleteProfileBinding bind(@NonNull View view) {
    @SuppressWarnings("RedundantSuppression")
    @NonNull int id;

    // id always holds the last lookup tried, so the exception reports the first missing view.
    missingId: {
      id = R.id.completeProfileButton;
      final Button completeProfileButton = (Button) view.findViewById(id);
      if (completeProfileButton == null) {break missingId;}

      id = R.id.maybeLaterButton;
      final Button maybeLaterButton = (Button) view.findViewById(id);
      if (maybeLaterButton == null) {break missingId;}

      return new FragmentSkipCompleteProfileBinding((ScrollView) view, completeProfileButton, maybeLaterButton);
    }
    @NonNull final String resName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
