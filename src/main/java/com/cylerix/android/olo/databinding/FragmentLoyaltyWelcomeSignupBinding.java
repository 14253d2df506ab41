package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

/** FragmentLoyaltyWelcomeSignupBinding
 *
 * Component representing view from fragment_loyalty_welcome_signup.xml.
 *
 */
public final class FragmentLoyaltyWelcomeSignupBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button gotItButton;

    public FragmentLoyaltyWelcomeSignupBinding(@NonNull LinearLayout rootView,
                                               @NonNull AppBarLayout appBarLayout,
                                               @NonNull Button gotItButton,
                                               @NonNull Toolbar toolbar) {
        // The root and gotItButton are the only fields. The argument order (root, app bar, button,
        // toolbar) must match the caller even so.
        this.rootView = rootView;
        this.gotItButton = gotItButton;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
