/*
 * Gives typed, final references to every required view of the guest customer checkout layout so
 * callers need no repeated lookups. A binding comes either from inflate, which inflates the layout
 * unattached, optionally adds it to a parent and then hands the root to bind, or from bind on a
 * view inflated elsewhere. bind resolves each ID in a fixed order and wraps the account benefits
 * subtree in its own binding. It builds the object only when every lookup succeeds; otherwise it
 * throws, naming the first missing ID. Fields are set once in the constructor and never change.
 */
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
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.cylerix.android.olo.R;

public final class FragmentCheckoutGuestCustomerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A nested binding rather than a View: bind hands the view found under this ID to
   * AccountBenefitsBinding.bind and keeps the result, so that subtree's children are reached
   * through this object's fields.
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

  /**
   * Looked up by the ID named layout, separately from rootView; it is a second LinearLayout field
   * and is not necessarily the root.
   */
  @NonNull
  public final LinearLayout layout;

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
   * The constructor does no null or type checks, so only bind ensures that every argument is a
   * real, non-null view from one hierarchy. Many parameters share a type (five TextInputEditText,
   * five TextInputLayout), so swapping two in a call would still compile but would bind fields to
   * the wrong widgets. The order must match the argument list in bind.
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
    this.layout = layout;
    this.phoneNumberEditText = phoneNumberEditText;
    this.phoneNumberInputLayout = phoneNumberInputLayout;
    this.scrollView = scrollView;
    this.cylerixAccountTerms = cylerixAccountTerms;
    this.toolbar = toolbar;
  }

  @NonNull
  @Override
  public View getRoot() {
    // Returns the LinearLayout that bind cast from the inflated view, so the root always has that
    // exact type.
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/fragment_checkout_guest_customer.xml} with no parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The new instantiated {@code FragmentCheckoutGuestCustomerBinding}.
   */
  @NonNull
  public static FragmentCheckoutGuestCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from any container, and
    // the two-argument inflate path is never taken.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/fragment_checkout_guest_customer.xml}. {@code parent} supplies the
   * layout params; the root is added to it only when {@code attachToParent} is true. Throw
   * {@link NullPointerException} if a required view is missing.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent whose layout params the root takes, may be null.
   * @param attachToParent Whether the root is added to {@code parent}.
   * @return The new instantiated {@code FragmentCheckoutGuestCustomerBinding}.
   */
  @NonNull
  public static FragmentCheckoutGuestCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    // Always inflates with attach set to false. LayoutInflater.inflate returns the parent, not the
    // layout's root, when asked to attach, and bind needs the layout's own root.
    final View root = inflater.inflate(R.layout.fragment_checkout_guest_customer, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException before any binding happens.
      parent.addView(root);
    }
    // Runs after the optional addView, so when attachToParent is true a missing-view exception
    // from bind comes after the root has already been added to parent.
    return bind(root);
  }

  /**
   * Bind an already inflated view to the returned {@code FragmentCheckoutGuestCustomerBinding}. Throw {@link NullPointerException} if a required view is missing.
   * The root must be a {@code LinearLayout}, or the cast throws {@link ClassCastException}.
   *
   * @param view The view being bound.
   * @return The new instantiated {@code FragmentCheckoutGuestCustomerBinding}.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public static FragmentCheckoutGuestCustomerBinding bind(@NonNull View view) {
    @SuppressWarnings("RedundantSuppression")
    @NonNull int id;

    // id always holds the last lookup tried, so the exception reports the first missing view.
    missingId: {
      // The included subtree is resolved first, so if it is missing, the error names
      // accountBenefitsView even when later views are also absent.
      id = R.id.accountBenefitsView;
      final View accountBenefitsView = view.findViewById(id);
      if (accountBenefitsView == null) {break missingId;}
      final AccountBenefitsBinding binding_accountBenefitsView = AccountBenefitsBinding.bind(accountBenefitsView);

      id = R.id.alreadyHaveAccountButton;
      // Each result is cast before its null check, so a view that exists under the ID but has an
      // incompatible type throws ClassCastException here instead of reaching the missing-view
      // message.
      final Button alreadyHaveAccountButton = (Button) view.findViewById(id);
      if (alreadyHaveAccountButton == null) {break missingId;}

      id = R.id.continueButton;
      final Button continueButton = (Button) view.findViewById(id);
      if (continueButton == null) {break missingId;}

      id = R.id.countryDropdownView;
      // A CountryCodePicker widget from the hbb20 library; it must appear in the layout under this
      // exact ID, or the lookup fails like any other required view.
      final CountryCodePicker countryDropdownView = (CountryCodePicker) view.findViewById(id);
      if (countryDropdownView == null) {break missingId;}

      id = R.id.createAccountCheckBox;
      final CheckBox createAccountCheckBox = (CheckBox) view.findViewById(id);
      if (createAccountCheckBox == null) {break missingId;}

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

      id = R.id.passwordEditText;
      final TextInputEditText passwordEditText = (TextInputEditText) view.findViewById(id);
      if (passwordEditText == null) {break missingId;}

      id = R.id.passwordInputLayout;
      final TextInputLayout passwordInputLayout = (TextInputLayout) view.findViewById(id);
      if (passwordInputLayout == null) {break missingId;}

      // View.findViewById also tests the view it is called on, so if the root itself carried this
      // ID, the root would be returned and stored in both rootView and layout.
      id = R.id.layout;
      final LinearLayout layout = (LinearLayout) view.findViewById(id);
      if (layout == null) {break missingId;}

      id = R.id.phoneNumberEditText;
      final TextInputEditText phoneNumberEditText = (TextInputEditText) view.findViewById(id);
      if (phoneNumberEditText == null) {break missingId;}

      id = R.id.phoneNumberInputLayout;
      final TextInputLayout phoneNumberInputLayout = (TextInputLayout) view.findViewById(id);
      if (phoneNumberInputLayout == null) {break missingId;}

      // scrollView is required like the rest: a missing one aborts the whole bind, even though
      // nothing but this lookup shows its type.
      id = R.id.scrollView;
      final ScrollView scrollView = (ScrollView) view.findViewById(id);
      if (scrollView == null) {break missingId;}

      id = R.id.cylerixAccountTerms;
      final TextView cylerixAccountTerms = (TextView) view.findViewById(id);
      if (cylerixAccountTerms == null) {break missingId;}

      id = R.id.toolbar;
      final Toolbar toolbar = (Toolbar) view.findViewById(id);
      if (toolbar == null) {break missingId;}

      // The root is cast to LinearLayout only after all lookups pass. With a wrong root type and a
      // missing toolbar, the caller sees the missing-view NullPointerException, not the
      // ClassCastException.
      return new FragmentCheckoutGuestCustomerBinding((LinearLayout) view, binding_accountBenefitsView, alreadyHaveAccountButton, continueButton, countryDropdownView, createAccountCheckBox, emailEditText, emailInputLayout, firstNameEditText, firstNameInputLayout, lastNameEditText, lastNameInputLayout, passwordEditText, passwordInputLayout, layout, phoneNumberEditText, phoneNumberInputLayout, scrollView, cylerixAccountTerms, toolbar);
    }
    // Reached only by a break, so id holds the failing lookup. getResourceName turns it into the
    // package:type/entry form, for example ending in id/toolbar, and throws
    // Resources.NotFoundException if the ID is absent from the view's resources.
    @NonNull final String resName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
