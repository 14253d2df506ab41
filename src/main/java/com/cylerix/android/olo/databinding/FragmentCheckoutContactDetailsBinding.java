package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

/**
 * A view holding text fields for first name, last name, e-mail and phone number.
 */
public final class FragmentCheckoutContactDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button continueButton;

  /**
   * A CountryCodePicker from the com.hbb20 library, held separately from phoneNumberEditText. This
   * binding does not link the two.
   */
  @NonNull
  public final CountryCodePicker countryDropdownView;

  /**
   * Each input is stored as an edit text plus its TextInputLayout. Read text from the former and
   * set errors on the latter.
   */
  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final TextInputEditText firstNameEditText;

  @NonNull
  public final TextInputLayout firstNameInputLayout;

  @NonNull
  public final TextInputEditText lastNameEditText;

  @NonNull
  public final TextInputLayout lastNameInputLayout;

  @NonNull
  public final TextInputEditText phoneNumberEditText;

  @NonNull
  public final TextInputLayout phoneNumberInputLayout;

  /**
   * Exposed so callers can scroll the form, for example to bring a field into view.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * Thirteen views come in. The four edit texts and four input layouts share types, so argument
   * order alone keeps first name, last name, email and phone apart.
   */
  public FragmentCheckoutContactDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull Button continueButton, @NonNull CountryCodePicker countryDropdownView,
      @NonNull TextInputEditText emailEditText, @NonNull TextInputLayout emailInputLayout,
      @NonNull TextInputEditText firstNameEditText,
      @NonNull TextInputLayout firstNameInputLayout,
      @NonNull TextInputEditText lastNameEditText, @NonNull TextInputLayout lastNameInputLayout,
      @NonNull LinearLayout layout, @NonNull TextInputEditText phoneNumberEditText,
      @NonNull TextInputLayout phoneNumberInputLayout, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.countryDropdownView = countryDropdownView;
    this.emailEditText = emailEditText;
    this.emailInputLayout = emailInputLayout;
    this.firstNameEditText = firstNameEditText;
    this.firstNameInputLayout = firstNameInputLayout;
    this.lastNameEditText = lastNameEditText;
    this.lastNameInputLayout = lastNameInputLayout;
    this.phoneNumberEditText = phoneNumberEditText;
    this.phoneNumberInputLayout = phoneNumberInputLayout;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
