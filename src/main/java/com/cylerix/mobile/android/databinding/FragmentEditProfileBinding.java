package com.cylerix.mobile.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.cylerix.mobile.android.views.UserProfileHeaderView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.cylerix.mobile.android.R;

/**
 * A view binding for `res/layout/fragment_edit_profile.xml`
 *
 */
public final class FragmentEditProfileBinding implements ViewBinding {
    /**
     * The root view of `res/layout/fragment_edit_profile.xml`. 
     */
    @NonNull
    public final ScrollView rootView;

    /**
     * Same edit text and input layout pairs as the complete profile screen, but under a ScrollView
     * root and with a profile header in place of a skip button.
     */
    @NonNull
    public final TextInputEditText birthdayEditText;
    
    @NonNull
    public final TextInputLayout birthdayInputLayout;
    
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
    public final Button saveButton;
    
    /**
     * App-defined header view, typed so its own methods need no cast.
     */
    @NonNull
    public final UserProfileHeaderView userProfileHeaderView;
    

    /**
     * phoneNumberTextView and phoneInputLayoutContainer are required but not stored, so the
     * container around the phone input cannot be hidden through this binding.
     */
    public FragmentEditProfileBinding(
        @NonNull ScrollView rootView,
        @NonNull TextInputEditText birthdayEditText, @NonNull TextInputLayout birthdayInputLayout,
        @NonNull CountryCodePicker countryDropdownView, @NonNull TextInputEditText nameEditText,
        @NonNull TextInputLayout nameInputLayout, @NonNull TextView phoneNumberTextView,
        @NonNull TextInputEditText phoneEditText, @NonNull TextInputLayout phoneInputLayout,
        @NonNull LinearLayout phoneInputLayoutContainer, @NonNull Button saveButton,
        @NonNull UserProfileHeaderView userProfileHeaderView) {
        this.rootView = rootView;
        this.birthdayEditText = birthdayEditText;this.birthdayInputLayout = birthdayInputLayout;this.countryDropdownView = countryDropdownView;this.nameEditText = nameEditText;this.nameInputLayout = nameInputLayout;this.phoneEditText = phoneEditText;this.phoneInputLayout = phoneInputLayout;this.saveButton = saveButton;this.userProfileHeaderView = userProfileHeaderView;}

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Inflate a new view hierarchy from {@code res/layout/fragment_edit_profile.xml} with no parent.
     *
     * @param inflater The inflater used to inflate the layout.
     * @return The new instantiated {@code FragmentEditProfileBinding}.
     */
    @NonNull
    public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new view hierarchy from {@code res/layout/fragment_edit_profile.xml}. {@code parent} supplies the
     * layout params; the root is added to it only when {@code attachToParent} is true. Throw
     * {@link NullPointerException} if a required view is missing.
     *
     * @param inflater The inflater used to inflate the layout.
     * @param parent The parent whose layout params the root takes, may be null.
     * @param attachToParent Whether the root is added to {@code parent}.
     * @return The new instantiated {@code FragmentEditProfileBinding}.
     */
    @NonNull
    public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        final View root = inflater.inflate(R.layout.fragment_edit_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind an already inflated view to the returned {@code FragmentEditProfileBinding}. Throw {@link NullPointerException} if a required view is missing.
     * The root must be a {@code ScrollView}, or the cast throws {@link ClassCastException}.
     *
     * @param view The view being bound.
     * @return The new instantiated {@code FragmentEditProfileBinding}.
     */
    @SuppressWarnings("NullableProblems")
    @NonNull
    public static FragmentEditProfileBinding bind(@NonNull View view) {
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

            id = R.id.phoneNumberTextView;
            final TextView phoneNumberTextView = (TextView) view.findViewById(id);
            if (phoneNumberTextView == null) {break missingId;}

            id = R.id.phoneEditText;
            final TextInputEditText phoneEditText = (TextInputEditText) view.findViewById(id);
            if (phoneEditText == null) {break missingId;}

            id = R.id.phoneInputLayout;
            final TextInputLayout phoneInputLayout = (TextInputLayout) view.findViewById(id);
            if (phoneInputLayout == null) {break missingId;}

            id = R.id.phoneInputLayoutContainer;
            final LinearLayout phoneInputLayoutContainer = (LinearLayout) view.findViewById(id);
            if (phoneInputLayoutContainer == null) {break missingId;}

            id = R.id.saveButton;
            final Button saveButton = (Button) view.findViewById(id);
            if (saveButton == null) {break missingId;}

            id = R.id.userProfileHeaderView;
            final UserProfileHeaderView userProfileHeaderView = (UserProfileHeaderView) view.findViewById(id);
            if (userProfileHeaderView == null) {break missingId;}

            return new FragmentEditProfileBinding((ScrollView) view, birthdayEditText, birthdayInputLayout, countryDropdownView, nameEditText, nameInputLayout, phoneNumberTextView, phoneEditText, phoneInputLayout, phoneInputLayoutContainer, saveButton, userProfileHeaderView);
        }
        @NonNull final String resName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
