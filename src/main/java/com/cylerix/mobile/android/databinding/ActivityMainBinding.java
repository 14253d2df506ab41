package com.cylerix.mobile.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * A view binding for `res/layout/activity_main.xml`
 *
 */
public final class ActivityMainBinding implements ViewBinding {
    /**
     * The root view of `res/layout/activity_main.xml`. 
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final BottomNavigationView bottomNavigationView;
    

    /**
     * coordinatorLayout and fragmentContainerView must be supplied but are dropped.
     * bottomNavigationView is the only child kept, next to the LinearLayout root.
     */
    public ActivityMainBinding(
        @NonNull LinearLayout rootView,
        @NonNull BottomNavigationView bottomNavigationView,
        @NonNull CoordinatorLayout coordinatorLayout, @NonNull FragmentContainerView fragmentContainerView) {
        this.rootView = rootView;
        this.bottomNavigationView = bottomNavigationView;}

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }

}
