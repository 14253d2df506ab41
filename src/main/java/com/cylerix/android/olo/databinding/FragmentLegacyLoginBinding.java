package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.cylerix.android.olo.R;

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

    /**
     * Inflate a new view hierarchy from {@code res/layout/fragment_legacy_login.xml} with no parent.
     *
     * @param inflater The inflater used to inflate the layout.
     * @return The new instantiated {@code FragmentLegacyLoginBinding}.
     */
    @NonNull
    public static FragmentLegacyLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new view hierarchy from {@code res/layout/fragment_legacy_login.xml}. {@code parent} supplies the
     * layout params; the root is added to it only when {@code attachToParent} is true. Throw
     * {@link NullPointerException} if a required view is missing.
     *
     * @param inflater The inflater used to inflate the layout.
     * @param parent The parent whose layout params the root takes, may be null.
     * @param attachToParent Whether the root is added to {@code parent}.
     * @return The new instantiated {@code FragmentLegacyLoginBinding}.
     */
    @NonNull
    public static FragmentLegacyLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        final View root = inflater.inflate(R.layout.fragment_legacy_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind an already inflated view to the returned {@code FragmentLegacyLoginBinding}. Throw {@link NullPointerException} if a required view is missing.
     * The root must be a {@code LinearLayout}, or the cast throws {@link ClassCastException}.
     *
     * @param view The view being bound.
     * @return The new instantiated {@code FragmentLegacyLoginBinding}.
     */
    @SuppressWarnings("NullableProblems")
    @NonNull
    public static FragmentLegacyLoginBinding bind(@NonNull View view) {
        @SuppressWarnings("RedundantSuppression")
        @NonNull int id;

        // id always holds the last lookup tried, so the exception reports the first missing view.
        missingId: {
            id = R.id.checkInboxLayout;
            final LinearLayout checkInboxLayout = (LinearLayout) view.findViewById(id);
            if (checkInboxLayout == null) {break missingId;}

            id = R.id.descriptionLayout;
            final LinearLayout descriptionLayout = (LinearLayout) view.findViewById(id);
            if (descriptionLayout == null) {break missingId;}

            id = R.id.openEmailAppButton;
            final Button openEmailAppButton = (Button) view.findViewById(id);
            if (openEmailAppButton == null) {break missingId;}

            id = R.id.progressBar;
            final ProgressBar progressBar = (ProgressBar) view.findViewById(id);
            if (progressBar == null) {break missingId;}

            id = R.id.resendLoginLinkButton;
            final Button resendLoginLinkButton = (Button) view.findViewById(id);
            if (resendLoginLinkButton == null) {break missingId;}

            id = R.id.subtitleTextView;
            final TextView subtitleTextView = (TextView) view.findViewById(id);
            if (subtitleTextView == null) {break missingId;}

            id = R.id.titleTextView;
            final TextView titleTextView = (TextView) view.findViewById(id);
            if (titleTextView == null) {break missingId;}

            id = R.id.toolbar;
            final MaterialToolbar toolbar = (MaterialToolbar) view.findViewById(id);
            if (toolbar == null) {break missingId;}

            return new FragmentLegacyLoginBinding((LinearLayout) view, checkInboxLayout, descriptionLayout, openEmailAppButton, progressBar, resendLoginLinkButton, subtitleTextView, titleTextView, toolbar);
        }
        @NonNull final String resName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
