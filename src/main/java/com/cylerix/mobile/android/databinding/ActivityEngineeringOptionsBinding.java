package com.cylerix.mobile.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.cylerix.mobile.android.R;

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

    /**
     * Inflate a new view hierarchy from {@code res/layout/activity_engineering_options.xml} with no parent.
     *
     * @param inflater The inflater used to inflate the layout.
     * @return The new instantiated {@code ActivityEngineeringOptionsBinding}.
     */
    @NonNull
    public static ActivityEngineeringOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new view hierarchy from {@code res/layout/activity_engineering_options.xml}. {@code parent} supplies the
     * layout params; the root is added to it only when {@code attachToParent} is true. Throw
     * {@link NullPointerException} if a required view is missing.
     *
     * @param inflater The inflater used to inflate the layout.
     * @param parent The parent whose layout params the root takes, may be null.
     * @param attachToParent Whether the root is added to {@code parent}.
     * @return The new instantiated {@code ActivityEngineeringOptionsBinding}.
     */
    @NonNull
    public static ActivityEngineeringOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        final View root = inflater.inflate(R.layout.activity_engineering_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind an already inflated view to the returned {@code ActivityEngineeringOptionsBinding}. Throw {@link NullPointerException} if a required view is missing.
     * The root must be a {@code LinearLayout}, or the cast throws {@link ClassCastException}.
     *
     * @param view The view being bound.
     * @return The new instantiated {@code ActivityEngineeringOptionsBinding}.
     */
    @SuppressWarnings("NullableProblems")
    @NonNull
    public static ActivityEngineeringOptionsBinding bind(@NonNull View view) {
        @SuppressWarnings("RedundantSuppression")
        @NonNull int id;

        // id always holds the last lookup tried, so the exception reports the first missing view.
        missingId: {
            id = R.id.content;
            final FrameLayout contentFrame = (FrameLayout) view.findViewById(id);
            if (contentFrame == null) {break missingId;}

            id = R.id.toolbar;
            final MaterialToolbar toolbar = (MaterialToolbar) view.findViewById(id);
            if (toolbar == null) {break missingId;}

            return new ActivityEngineeringOptionsBinding((LinearLayout) view, contentFrame, toolbar);
        }
        @NonNull final String resName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
