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
    public final Button saveButton;
    
    @NonNull
    public final Button skipButton;
    

    /**
     * progressBar and textView are required arguments but are not stored, so the progress bar
     * cannot be shown or hidden through this binding.
     */
    public FragmentCompleteProfileBinding(
        @NonNull LinearLayout rootView,
        @NonNull TextInputEditText birthdayEditText, @NonNull TextInputLayout birthdayInputLayout,
        @NonNull CountryCodePicker countryDropdownView, @NonNull TextInputEditText nameEditText,
        @NonNull TextInputLayout nameInputLayout, @NonNull TextInputEditText phoneEditText,
        @NonNull TextInputLayout phoneInputLayout, @NonNull ProgressBar progressBar,
        @NonNull Button saveButton, @NonNull Button skipButton, @NonNull TextView textView) {
        this.rootView = rootView;
        this.birthdayEditText = birthdayEditText;this.birthdayInputLayout = birthdayInputLayout;this.countryDropdownView = countryDropdownView;this.nameEditText = nameEditText;this.nameInputLayout = nameInputLayout;this.phoneEditText = phoneEditText;this.phoneInputLayout = phoneInputLayout;this.saveButton = saveButton;this.skipButton = skipButton;}

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }

}
