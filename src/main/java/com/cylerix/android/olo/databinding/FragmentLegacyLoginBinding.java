package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

/** FragmentLegacyLoginBinding
 *
 * Component representing view from fragment_legacy_login.xml.
 *
 */
public final class FragmentLegacyLoginBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button openEmailAppButton;

    @NonNull
    public final Button resendLoginLinkButton;

    @NonNull
    public final TextView subtitleTextView;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Nine positional arguments, with three LinearLayouts, two Buttons and two TextViews among
     * them. A swap within a same-typed pair still compiles and binds the wrong view, so the order
     * must match the caller.
     */
    public FragmentLegacyLoginBinding(@NonNull LinearLayout rootView,
                                      @NonNull LinearLayout checkInboxLayout,
                                      @NonNull LinearLayout descriptionLayout,
                                      @NonNull Button openEmailAppButton,
                                      @NonNull ProgressBar progressBar,
                                      @NonNull Button resendLoginLinkButton,
                                      @NonNull TextView subtitleTextView,
                                      @NonNull TextView titleTextView,
                                      @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.openEmailAppButton = openEmailAppButton;
        this.resendLoginLinkButton = resendLoginLinkButton;
        this.subtitleTextView = subtitleTextView;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Always the rootView given at construction; nothing is inflated or looked up here.
        return rootView;
    }
}
