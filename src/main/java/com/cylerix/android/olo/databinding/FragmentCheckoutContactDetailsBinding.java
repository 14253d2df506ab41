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
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.cylerix.android.olo.R;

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

  /**
   * Inflate a new view hierarchy from {@code res/layout/fragment_checkout_contact_details.xml} with no parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The new instantiated {@code FragmentCheckoutContactDetailsBinding}.
   */
  @NonNull
  public static FragmentCheckoutContactDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/fragment_checkout_contact_details.xml}. {@code parent} supplies the
   * layout params; the root is added to it only when {@code attachToParent} is true. Throw
   * {@link NullPointerException} if a required view is missing.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent whose layout params the root takes, may be null.
   * @param attachToParent Whether the root is added to {@code parent}.
   * @return The new instantiated {@code FragmentCheckoutContactDetailsBinding}.
   */
  @NonNull
  public static FragmentCheckoutContactDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    final View root = inflater.inflate(R.layout.fragment_checkout_contact_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an already inflated view to the returned {@code FragmentCheckoutContactDetailsBinding}. Throw {@link NullPointerException} if a required view is missing.
   * The root must be a {@code LinearLayout}, or the cast throws {@link ClassCastException}.
   *
   * @param view The view being bound.
   * @return The new instantiated {@code FragmentCheckoutContactDetailsBinding}.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public static FragmentCheckoutContactDetailsBinding bind(@NonNull View view) {
    @SuppressWarnings("RedundantSuppression")
    @NonNull int id;

    // id always holds the last lookup tried, so the exception reports the first missing view.
    missingId: {
      id = R.id.continueButton;
      final Button continueButton = (Button) view.findViewById(id);
      if (continueButton == null) {break missingId;}

      id = R.id.countryDropdownView;
      final CountryCodePicker countryDropdownView = (CountryCodePicker) view.findViewById(id);
      if (countryDropdownView == null) {break missingId;}

      id = R.id.emailEditText;
      final TextInputEditText emailEditText = (TextInputEditText) view.findViewById(id);
      if (emailEditText == null) {break missingId;}

      id = R.id.emailInputLayout;
      final TextInputLayout emailInputLayout = (TextInputLayout) view.findViewById(id);
      if (emailInputLayout == null) {break missingId;}

      id = R.id.firstNameEditText;
      final TextInputEditText firstNameEditText = (TextInputEditText) view.findViewById(id);
      if (firstNameEditText == null) {break missingId;}

      id = R.id.firstNameInputLayout;
      final TextInputLayout firstNameInputLayout = (TextInputLayout) view.findViewById(id);
      if (firstNameInputLayout == null) {break missingId;}

      id = R.id.lastNameEditText;
      final TextInputEditText lastNameEditText = (TextInputEditText) view.findViewById(id);
      if (lastNameEditText == null) {break missingId;}

      id = R.id.lastNameInputLayout;
      final TextInputLayout lastNameInputLayout = (TextInputLayout) view.findViewById(id);
      if (lastNameInputLayout == null) {break missingId;}

      id = R.id.layout;
      final LinearLayout layout = (LinearLayout) view.findViewById(id);
      if (layout == null) {break missingId;}

      id = R.id.phoneNumberEditText;
      final TextInputEditText phoneNumberEditText = (TextInputEditText) view.findViewById(id);
      if (phoneNumberEditText == null) {break missingId;}

      id = R.id.phoneNumberInputLayout;
      final TextInputLayout phoneNumberInputLayout = (TextInputLayout) view.findViewById(id);
      if (phoneNumberInputLayout == null) {break missingId;}

      id = R.id.scrollView;
      final ScrollView scrollView = (ScrollView) view.findViewById(id);
      if (scrollView == null) {break missingId;}

      return new FragmentCheckoutContactDetailsBinding((LinearLayout) view, continueButton, countryDropdownView, emailEditText, emailInputLayout, firstNameEditText, firstNameInputLayout, lastNameEditText, lastNameInputLayout, layout, phoneNumberEditText, phoneNumberInputLayout, scrollView);
    }
    @NonNull final String resName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
