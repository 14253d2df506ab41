package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.cylerix.android.olo.R;

/** FragmentEmailAccountBinding
 *
 * Component representing view from fragment_email_account.xml.
 *
 */
public final class FragmentEmailAccountBinding implements ViewBinding {
    /**
     * Returned by getRoot. Holding this binding keeps every bound view reachable for as long as
     * the binding lives.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextInputEditText emailEditText;

    @NonNull
    public final TextInputLayout emailInputLayout;

    @NonNull
    public final Button loginButton;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final MaterialToolbar toolbar;

    public FragmentEmailAccountBinding(@NonNull LinearLayout rootView,
                                       @NonNull TextInputEditText emailEditText,
                                       @NonNull TextInputLayout emailInputLayout,
                                       @NonNull Button loginButton,
                                       @NonNull ProgressBar progressBar,
                                       @NonNull TextView subTitleTextView,
                                       @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.emailEditText = emailEditText;
        this.emailInputLayout = emailInputLayout;
        this.loginButton = loginButton;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflate a new view hierarchy from {@code res/layout/fragment_email_account.xml} with no parent.
     *
     * @param inflater The inflater used to inflate the layout.
     * @return The new instantiated {@code FragmentEmailAccountBinding}.
     */
    @NonNull
    public static FragmentEmailAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new view hierarchy from {@code res/layout/fragment_email_account.xml}. {@code parent} supplies the
     * layout params; the root is added to it only when {@code attachToParent} is true. Throw
     * {@link NullPointerException} if a required view is missing.
     *
     * @param inflater The inflater used to inflate the layout.
     * @param parent The parent whose layout params the root takes, may be null.
     * @param attachToParent Whether the root is added to {@code parent}.
     * @return The new instantiated {@code FragmentEmailAccountBinding}.
     */
    @NonNull
    public static FragmentEmailAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        final View root = inflater.inflate(R.layout.fragment_email_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind an already inflated view to the returned {@code FragmentEmailAccountBinding}. Throw {@link NullPointerException} if a required view is missing.
     * The root must be a {@code LinearLayout}, or the cast throws {@link ClassCastException}.
     *
     * @param view The view being bound.
     * @return The new instantiated {@code FragmentEmailAccountBinding}.
     */
    @SuppressWarnings("NullableProblems")
    @NonNull
    public static FragmentEmailAccountBinding bind(@NonNull View view) {
        @SuppressWarnings("RedundantSuppression")
        @NonNull int id;

        // id always holds the last lookup tried, so the exception reports the first missing view.
        missingId: {
            id = R.id.emailEditText;
            final TextInputEditText emailEditText = (TextInputEditText) view.findViewById(id);
            if (emailEditText == null) {break missingId;}

            id = R.id.emailInputLayout;
            final TextInputLayout emailInputLayout = (TextInputLayout) view.findViewById(id);
            if (emailInputLayout == null) {break missingId;}

            id = R.id.loginButton;
            final Button loginButton = (Button) view.findViewById(id);
            if (loginButton == null) {break missingId;}

            id = R.id.progressBar;
            final ProgressBar progressBar = (ProgressBar) view.findViewById(id);
            if (progressBar == null) {break missingId;}

            id = R.id.subTitleTextView;
            final TextView subTitleTextView = (TextView) view.findViewById(id);
            if (subTitleTextView == null) {break missingId;}

            id = R.id.toolbar;
            final MaterialToolbar toolbar = (MaterialToolbar) view.findViewById(id);
            if (toolbar == null) {break missingId;}

            return new FragmentEmailAccountBinding((LinearLayout) view, emailEditText, emailInputLayout, loginButton, progressBar, subTitleTextView, toolbar);
        }
        @NonNull final String resName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
