package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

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
}
