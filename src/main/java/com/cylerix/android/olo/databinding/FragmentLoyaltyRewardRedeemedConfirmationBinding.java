package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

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
}
