package com.cylerix.mobile.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.cylerix.mobile.android.R;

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

    /**
     * Inflate a new view hierarchy from {@code res/layout/activity_main.xml} with no parent.
     *
     * @param inflater The inflater used to inflate the layout.
     * @return The new instantiated {@code ActivityMainBinding}.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new view hierarchy from {@code res/layout/activity_main.xml}. {@code parent} supplies the
     * layout params; the root is added to it only when {@code attachToParent} is true. Throw
     * {@link NullPointerException} if a required view is missing.
     *
     * @param inflater The inflater used to inflate the layout.
     * @param parent The parent whose layout params the root takes, may be null.
     * @param attachToParent Whether the root is added to {@code parent}.
     * @return The new instantiated {@code ActivityMainBinding}.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        final View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind an already inflated view to the returned {@code ActivityMainBinding}. Throw {@link NullPointerException} if a required view is missing.
     * The root must be a {@code LinearLayout}, or the cast throws {@link ClassCastException}.
     *
     * @param view The view being bound.
     * @return The new instantiated {@code ActivityMainBinding}.
     */
    @SuppressWarnings("NullableProblems")
    @NonNull
    public static ActivityMainBinding bind(@NonNull View view) {
        @SuppressWarnings("RedundantSuppression")
        @NonNull int id;

        // id always holds the last lookup tried, so the exception reports the first missing view.
        missingId: {
            id = R.id.bottomNavigationView;
            final BottomNavigationView bottomNavigationView = (BottomNavigationView) view.findViewById(id);
            if (bottomNavigationView == null) {break missingId;}

            id = R.id.coordinatorLayout;
            final CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view.findViewById(id);
            if (coordinatorLayout == null) {break missingId;}

            id = R.id.nav_host_fragment;
            final FragmentContainerView fragmentContainerView = (FragmentContainerView) view.findViewById(id);
            if (fragmentContainerView == null) {break missingId;}

            return new ActivityMainBinding((LinearLayout) view, bottomNavigationView, coordinatorLayout, fragmentContainerView);
        }
        @NonNull final String resName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
