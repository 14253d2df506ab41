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

}
