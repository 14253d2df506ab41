package com.cylerix.mobile.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * A view binding for `res/layout/activity_engineering_options.xml`
 *
 */
public final class ActivityEngineeringOptionsBinding implements ViewBinding {
    /**
     * The root view of `res/layout/activity_engineering_options.xml`. 
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final MaterialToolbar toolbar;
    

    /**
     * contentFrame is a required argument but is not stored. toolbar is the only child kept as a
     * field, next to the LinearLayout root.
     */
    public ActivityEngineeringOptionsBinding(
        @NonNull LinearLayout rootView,
        @NonNull FrameLayout contentFrame, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;}

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }

}
