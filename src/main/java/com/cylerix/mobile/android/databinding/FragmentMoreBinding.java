package com.cylerix.mobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.navigation.NavigationView;
import com.cylerix.mobile.android.views.UserProfileHeaderView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.cylerix.mobile.android.R;

/**
 * getRoot hands back the CoordinatorLayout typed as View. Read rootView directly when the
 * CoordinatorLayout type is needed.
 */
public final class FragmentMoreBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final UserProfileHeaderView userProfileHeaderView;

  public FragmentMoreBinding(@NonNull CoordinatorLayout rootView,
      @NonNull NavigationView navigationView,
      @NonNull UserProfileHeaderView userProfileHeaderView) {
    this.rootView = rootView;
    this.navigationView = navigationView;
    this.userProfileHeaderView = userProfileHeaderView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/fragment_more.xml} with no parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The new instantiated {@code FragmentMoreBinding}.
   */
  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/fragment_more.xml}. {@code parent} supplies the
   * layout params; the root is added to it only when {@code attachToParent} is true. Throw
   * {@link NullPointerException} if a required view is missing.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent whose layout params the root takes, may be null.
   * @param attachToParent Whether the root is added to {@code parent}.
   * @return The new instantiated {@code FragmentMoreBinding}.
   */
  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    final View root = inflater.inflate(R.layout.fragment_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an already inflated view to the returned {@code FragmentMoreBinding}. Throw {@link NullPointerException} if a required view is missing.
   * The root must be a {@code CoordinatorLayout}, or the cast throws {@link ClassCastException}.
   *
   * @param view The view being bound.
   * @return The new instantiated {@code FragmentMoreBinding}.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public static FragmentMoreBinding bind(@NonNull View view) {
    @SuppressWarnings("RedundantSuppression")
    @NonNull int id;

    // id always holds the last lookup tried, so the exception reports the first missing view.
    missingId: {
      id = R.id.navigationView;
      final NavigationView navigationView = (NavigationView) view.findViewById(id);
      if (navigationView == null) {break missingId;}

      id = R.id.userProfileHeaderView;
      final UserProfileHeaderView userProfileHeaderView = (UserProfileHeaderView) view.findViewById(id);
      if (userProfileHeaderView == null) {break missingId;}

      return new FragmentMoreBinding((CoordinatorLayout) view, navigationView, userProfileHeaderView);
    }
    @NonNull final String resName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
