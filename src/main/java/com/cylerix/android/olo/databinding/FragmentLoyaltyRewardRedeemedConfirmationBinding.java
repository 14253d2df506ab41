package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.cylerix.android.olo.R;

/** FragmentLoyaltyRewardRedeemedConfirmationBinding
 *
 * Component representing view from fragment_loyalty_reward_redeemed_confirmation.xml.
 *
 */
public final class FragmentLoyaltyRewardRedeemedConfirmationBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button gotItButton;

    /**
     * titleTextView is kept as a field; descriptionTextView is not.
     */
    @NonNull
    public final TextView titleTextView;

    /**
     * Seven positional arguments. contentLayout shares LinearLayout with rootView, and
     * descriptionTextView shares TextView with titleTextView, so a swap compiles and binds the
     * wrong view.
     */
    public FragmentLoyaltyRewardRedeemedConfirmationBinding(@NonNull LinearLayout rootView,
                                                            @NonNull AppBarLayout appBarLayout,
                                                            @NonNull LinearLayout contentLayout,
                                                            @NonNull TextView descriptionTextView,
                                                            @NonNull Button gotItButton,
                                                            @NonNull TextView titleTextView,
                                                            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.gotItButton = gotItButton;
        this.titleTextView = titleTextView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflate a new view hierarchy from {@code res/layout/fragment_loyalty_reward_redeemed_confirmation.xml} with no parent.
     *
     * @param inflater The inflater used to inflate the layout.
     * @return The new instantiated {@code FragmentLoyaltyRewardRedeemedConfirmationBinding}.
     */
    @NonNull
    public static FragmentLoyaltyRewardRedeemedConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new view hierarchy from {@code res/layout/fragment_loyalty_reward_redeemed_confirmation.xml}. {@code parent} supplies the
     * layout params; the root is added to it only when {@code attachToParent} is true. Throw
     * {@link NullPointerException} if a required view is missing.
     *
     * @param inflater The inflater used to inflate the layout.
     * @param parent The parent whose layout params the root takes, may be null.
     * @param attachToParent Whether the root is added to {@code parent}.
     * @return The new instantiated {@code FragmentLoyaltyRewardRedeemedConfirmationBinding}.
     */
    @NonNull
    public static FragmentLoyaltyRewardRedeemedConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        final View root = inflater.inflate(R.layout.fragment_loyalty_reward_redeemed_confirmation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind an already inflated view to the returned {@code FragmentLoyaltyRewardRedeemedConfirmationBinding}. Throw {@link NullPointerException} if a required view is missing.
     * The root must be a {@code LinearLayout}, or the cast throws {@link ClassCastException}.
     *
     * @param view The view being bound.
     * @return The new instantiated {@code FragmentLoyaltyRewardRedeemedConfirmationBinding}.
     */
    @SuppressWarnings("NullableProblems")
    @NonNull
    public static FragmentLoyaltyRewardRedeemedConfirmationBinding bind(@NonNull View view) {
        @SuppressWarnings("RedundantSuppression")
        @NonNull int id;

        // id always holds the last lookup tried, so the exception reports the first missing view.
        missingId: {
            id = R.id.appBarLayout;
            final AppBarLayout appBarLayout = (AppBarLayout) view.findViewById(id);
            if (appBarLayout == null) {break missingId;}

            id = R.id.contentLayout;
            final LinearLayout contentLayout = (LinearLayout) view.findViewById(id);
            if (contentLayout == null) {break missingId;}

            id = R.id.descriptionTextView;
            final TextView descriptionTextView = (TextView) view.findViewById(id);
            if (descriptionTextView == null) {break missingId;}

            id = R.id.gotItButton;
            final Button gotItButton = (Button) view.findViewById(id);
            if (gotItButton == null) {break missingId;}

            id = R.id.titleTextView;
            final TextView titleTextView = (TextView) view.findViewById(id);
            if (titleTextView == null) {break missingId;}

            id = R.id.toolbar;
            final Toolbar toolbar = (Toolbar) view.findViewById(id);
            if (toolbar == null) {break missingId;}

            return new FragmentLoyaltyRewardRedeemedConfirmationBinding((LinearLayout) view, appBarLayout, contentLayout, descriptionTextView, gotItButton, titleTextView, toolbar);
        }
        @NonNull final String resName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
