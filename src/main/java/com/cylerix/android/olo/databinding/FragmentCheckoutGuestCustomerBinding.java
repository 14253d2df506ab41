package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

/**
 * Binds the guest customer checkout form. Each text entry comes as a pair: the TextInputEditText
 * holds the typed value, and the Material TextInputLayout around it shows the hint and any error
 * text.
 */
public final class FragmentCheckoutGuestCustomerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This is the binding of a nested layout, not a single view. The views inside it are reached
   * through its own fields.
   */
  @NonNull
  public final AccountBenefitsBinding accountBenefitsView;

  @NonNull
  public final Button alreadyHaveAccountButton;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final CountryCodePicker countryDropdownView;

  @NonNull
  public final CheckBox createAccountCheckBox;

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
  public final TextInputEditText passwordEditText;

  @NonNull
  public final TextInputLayout passwordInputLayout;

  @NonNull
  public final TextInputEditText phoneNumberEditText;

  @NonNull
  public final TextInputLayout phoneNumberInputLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView cylerixAccountTerms;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Ten parameters are TextInputEditText or TextInputLayout, two are Button and two are
   * LinearLayout. A reordered call still compiles while silently crossing fields, such as email
   * landing in the password slot, so the order must match the declarations.
   */
  public FragmentCheckoutGuestCustomerBinding(@NonNull LinearLayout rootView,
      @NonNull AccountBenefitsBinding accountBenefitsView,
      @NonNull Button alreadyHaveAccountButton, @NonNull Button continueButton,
      @NonNull CountryCodePicker countryDropdownView, @NonNull CheckBox createAccountCheckBox,
      @NonNull TextInputEditText emailEditText, @NonNull TextInputLayout emailInputLayout,
      @NonNull TextInputEditText firstNameEditText,
      @NonNull TextInputLayout firstNameInputLayout, @NonNull TextInputEditText lastNameEditText,
      @NonNull TextInputLayout lastNameInputLayout, @NonNull TextInputEditText passwordEditText,
      @NonNull TextInputLayout passwordInputLayout, @NonNull LinearLayout layout,
      @NonNull TextInputEditText phoneNumberEditText,
      @NonNull TextInputLayout phoneNumberInputLayout, @NonNull ScrollView scrollView,
      @NonNull TextView cylerixAccountTerms, @NonNull Toolbar toolbar) {
    // All assignments happen here and the fields are final. Any new view needs a field, a
    // parameter and an assignment together.
    this.rootView = rootView;
    this.accountBenefitsView = accountBenefitsView;
    this.alreadyHaveAccountButton = alreadyHaveAccountButton;
    this.continueButton = continueButton;
    this.countryDropdownView = countryDropdownView;
    this.createAccountCheckBox = createAccountCheckBox;
    this.emailEditText = emailEditText;
    this.emailInputLayout = emailInputLayout;
    this.firstNameEditText = firstNameEditText;
    this.firstNameInputLayout = firstNameInputLayout;
    this.lastNameEditText = lastNameEditText;
    this.lastNameInputLayout = lastNameInputLayout;
    this.passwordEditText = passwordEditText;
    this.passwordInputLayout = passwordInputLayout;
    this.phoneNumberEditText = phoneNumberEditText;
    this.phoneNumberInputLayout = phoneNumberInputLayout;
    this.scrollView = scrollView;
    this.cylerixAccountTerms = cylerixAccountTerms;
    this.toolbar = toolbar;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }
}
