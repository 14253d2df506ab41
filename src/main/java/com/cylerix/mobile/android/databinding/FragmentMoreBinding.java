package com.cylerix.mobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.navigation.NavigationView;
import com.cylerix.mobile.android.views.UserProfileHeaderView;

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
}
