package com.cylerix.mobile.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.cylerix.mobile.android.R;

/**
 * A view binding for `res/layout/fragment_complete_profile.xml`
 *
 */
public final class FragmentCompleteProfileBinding implements ViewBinding {
    /**
     * The root view of `res/layout/fragment_complete_profile.xml`. 
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * Each input comes as a pair: the edit text holding the value and the TextInputLayout wrapping
     * it, kept as separate fields.
     */
    @NonNull
    public final TextInputEditText birthdayEditText;
    
    @NonNull
    public final TextInputLayout birthdayInputLayout;
    
    /**
     * Country picker from the com.hbb20 library, kept apart from the phone fields.
     */
    @NonNull
    public final CountryCodePicker countryDropdownView;
    
    @NonNull
    public final TextInputEditText nameEditText;
    
    @NonNull
    public final TextInputLayout nameInputLayout;
    
    @NonNull
    public final TextInputEditText phoneEditText;
    
    @NonNull
    public final TextInputLayout phoneInputLayout;
    
    @NonNull
    public final ProgressBar progressBar;
    
    @NonNull
    public final Button saveButton;
    
    @NonNull
    public final Button skipButton;
    
    @NonNull
    public final TextView textView;
    

    /**
     * progressBar and textView are required arguments and are stored like the other views.
     */
    public FragmentCompleteProfileBinding(
        @NonNull LinearLayout rootView,
        @NonNull TextInputEditText birthdayEditText, @NonNull TextInputLayout birthdayInputLayout,
        @NonNull CountryCodePicker countryDropdownView, @NonNull TextInputEditText nameEditText,
        @NonNull TextInputLayout nameInputLayout, @NonNull TextInputEditText phoneEditText,
        @NonNull TextInputLayout phoneInputLayout, @NonNull ProgressBar progressBar,
        @NonNull Button saveButton, @NonNull Button skipButton, @NonNull TextView textView) {
        this.rootView = rootView;
        this.birthdayEditText = birthdayEditText;this.birthdayInputLayout = birthdayInputLayout;this.countryDropdownView = countryDropdownView;this.nameEditText = nameEditText;this.nameInputLayout = nameInputLayout;this.phoneEditText = phoneEditText;this.phoneInputLayout = phoneInputLayout;this.progressBar = progressBar;this.saveButton = saveButton;this.skipButton = skipButton;this.textView = textView;}

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Inflate a new view hierarchy from {@code res/layout/fragment_complete_profile.xml} with no parent.
     *
     * @param inflater The inflater used to inflate the layout.
     * @return The new instantiated {@code FragmentCompleteProfileBinding}.
     */
    @NonNull
    public static FragmentCompleteProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new view hierarchy from {@code res/layout/fragment_complete_profile.xml}. {@code parent} supplies the
     * layout params; the root is added to it only when {@code attachToParent} is true. Throw
     * {@link NullPointerException} if a required view is missing.
     *
     * @param inflater The inflater used to inflate the layout.
     * @param parent The parent whose layout params the root takes, may be null.
     * @param attachToParent Whether the root is added to {@code parent}.
     * @return The new instantiated {@code FragmentCompleteProfileBinding}.
     */
    @NonNull
    public static FragmentCompleteProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        final View root = inflater.inflate(R.layout.fragment_complete_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind an already inflated view to the returned {@code FragmentCompleteProfileBinding}. Throw {@link NullPointerException} if a required view is missing.
     * The root must be a {@code LinearLayout}, or the cast throws {@link ClassCastException}.
     *
     * @param view The view being bound.
     * @return The new instantiated {@code FragmentCompleteProfileBinding}.
     */
    @SuppressWarnings("NullableProblems")
    @NonNull
    public static FragmentCompleteProfileBinding bind(@NonNull View view) {
        @SuppressWarnings("RedundantSuppression")
        @NonNull int id;

        // id always holds the last lookup tried, so the exception reports the first missing view.
        missingId: {
            id = R.id.birthdayEditText;
            final TextInputEditText birthdayEditText = (TextInputEditText) view.findViewById(id);
            if (birthdayEditText == null) {break missingId;}

            id = R.id.birthdayInputLayout;
            final TextInputLayout birthdayInputLayout = (TextInputLayout) view.findViewById(id);
            if (birthdayInputLayout == null) {break missingId;}

            id = R.id.countryDropdownView;
            final CountryCodePicker countryDropdownView = (CountryCodePicker) view.findViewById(id);
            if (countryDropdownView == null) {break missingId;}

            id = R.id.nameEditText;
            final TextInputEditText nameEditText = (TextInputEditText) view.findViewById(id);
            if (nameEditText == null) {break missingId;}

            id = R.id.nameInputLayout;
            final TextInputLayout nameInputLayout = (TextInputLayout) view.findViewById(id);
            if (nameInputLayout == null) {break missingId;}

            id = R.id.phoneEditText;
            final TextInputEditText phoneEditText = (TextInputEditText) view.findViewById(id);
            if (phoneEditText == null) {break missingId;}

            id = R.id.phoneInputLayout;
            final TextInputLayout phoneInputLayout = (TextInputLayout) view.findViewById(id);
            if (phoneInputLayout == null) {break missingId;}

            id = R.id.progressBar;
            final ProgressBar progressBar = (ProgressBar) view.findViewById(id);
            if (progressBar == null) {break missingId;}

            id = R.id.saveButton;
            final Button saveButton = (Button) view.findViewById(id);
            if (saveButton == null) {break missingId;}

            id = R.id.skipButton;
            final Button skipButton = (Button) view.findViewById(id);
            if (skipButton == null) {break missingId;}

            id = R.id.textView;
            final TextView textView = (TextView) view.findViewById(id);
            if (textView == null) {break missingId;}

            return new FragmentCompleteProfileBinding((LinearLayout) view, birthdayEditText, birthdayInputLayout, countryDropdownView, nameEditText, nameInputLayout, phoneEditText, phoneInputLayout, progressBar, saveButton, skipButton, textView);
        }
        @NonNull final String resName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
