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

}
