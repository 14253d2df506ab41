package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.cylerix.android.olo.R;

/** FragmentLoyaltyWelcomeBackBinding
 *
 * Component representing view from fragment_loyalty_welcome_back.xml.
 *
 */
public final class FragmentLoyaltyWelcomeBackBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button gotItButton;

    /**
     * Only the root and gotItButton become fields. appBarLayout and toolbar still occupy
     * positions, so the argument order must match the caller.
     */
    public FragmentLoyaltyWelcomeBackBinding(@NonNull LinearLayout rootView,
                                             @NonNull AppBarLayout appBarLayout,
                                             @NonNull Button gotItButton,
                                             @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.gotItButton = gotItButton;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflate a new view hierarchy from {@code res/layout/fragment_loyalty_welcome_back.xml} with no parent.
     *
     * @param inflater The inflater used to inflate the layout.
     * @return The new instantiated {@code FragmentLoyaltyWelcomeBackBinding}.
     */
    @NonNull
    public static FragmentLoyaltyWelcomeBackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new view hierarchy from {@code res/layout/fragment_loyalty_welcome_back.xml}. {@code parent} supplies the
     * layout params; the root is added to it only when {@code attachToParent} is true. Throw
     * {@link NullPointerException} if a required view is missing.
     *
     * @param inflater The inflater used to inflate the layout.
     * @param parent The parent whose layout params the root takes, may be null.
     * @param attachToParent Whether the root is added to {@code parent}.
     * @return The new instantiated {@code FragmentLoyaltyWelcomeBackBinding}.
     */
    @NonNull
    public static FragmentLoyaltyWelcomeBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        final View root = inflater.inflate(R.layout.fragment_loyalty_welcome_back, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind an already inflated view to the returned {@code FragmentLoyaltyWelcomeBackBinding}. Throw {@link NullPointerException} if a required view is missing.
     * The root must be a {@code LinearLayout}, or the cast throws {@link ClassCastException}.
     *
     * @param view The view being bound.
     * @return The new instantiated {@code FragmentLoyaltyWelcomeBackBinding}.
     */
    @SuppressWarnings("NullableProblems")
    @NonNull
    public static FragmentLoyaltyWelcomeBackBinding bind(@NonNull View view) {
        @SuppressWarnings("RedundantSuppression")
        @NonNull int id;

        // id always holds the last lookup tried, so the exception reports the first missing view.
        missingId: {
            id = R.id.appBarLayout;
            final AppBarLayout appBarLayout = (AppBarLayout) view.findViewById(id);
            if (appBarLayout == null) {break missingId;}

            id = R.id.gotItButton;
            final Button gotItButton = (Button) view.findViewById(id);
            if (gotItButton == null) {break missingId;}

            id = R.id.toolbar;
            final Toolbar toolbar = (Toolbar) view.findViewById(id);
            if (toolbar == null) {break missingId;}

            return new FragmentLoyaltyWelcomeBackBinding((LinearLayout) view, appBarLayout, gotItButton, toolbar);
        }
        @NonNull final String resName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
