/*
 * Lets the customer review and edit their first name, last name, email and phone number during
 * checkout, starting from the contact info passed in the navigation arguments. Each field sends a
 * validity result to the view model when it loses focus. The continue button passes the current
 * text, a combined international phone string and the selected region to the view model, along
 * with a navigator. One observer of the view model's state then sets errors, validated
 * highlighting, the progress spinner, interactivity and the button's enabled flag.
 */
package com.cylerix.android.olo.features.checkout.contact

import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.github.razir.progressbutton.bindProgressButton
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import com.cylerix.android.extensions.viewBinding
import com.cylerix.android.olo.databinding.FragmentCheckoutContactDetailsBinding
import com.cylerix.android.extensions.lazyViewLifecycle
import com.cylerix.android.extensions.safeSetError
import com.cylerix.android.extensions.setViewAndChildrenEnabled
import com.cylerix.mobile.android.R
import com.cylerix.olo.domain.formatter.PhoneNumberFormatter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class CheckoutContactDetailsFragment :
    Fragment(R.layout.fragment_checkout_contact_details) {

    internal val viewModel: CheckoutContactDetailsViewModel by viewModel()
    private val phoneFormatter: PhoneNumberFormatter by inject()
    private val binding by viewBinding(FragmentCheckoutContactDetailsBinding::bind)

    private val args: CheckoutContactDetailsFragmentArgs by navArgs()

    /**
     * Built from findNavController() on first use and handed to the view model only when continue
     * is pressed.
     */
    private val navigator: CheckoutCustomerDetailsNavigatorImpl by lazyViewLifecycle {
        CheckoutCustomerDetailsNavigatorImpl(findNavController())
    }

    /**
     * Keeps a reference to the watcher currently attached to the phone field so it can be removed
     * before a replacement is added.
     */
    var phoneTextChangedListener: TextWatcher? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // Registers the button with the progress-button library against the view lifecycle,
            // ahead of the showProgress and hideProgress calls in the state observer below.
            viewLifecycleOwner.bindProgressButton(continueButton)

            // The formatting watcher is attached before the prefilled number is set, so the text
            // set below passes through it.
            phoneTextChangedListener =
                PhoneNumberFormattingTextWatcher(countryDropdownView.selectedCountryNameCode)
            phoneNumberEditText.addTextChangedListener(phoneTextChangedListener)

            firstNameEditText.setText(args.contactInfo.firstName)
            lastNameEditText.setText(args.contactInfo.lastName)
            emailEditText.setText(args.contactInfo.email)

            // The stored number is split into its national part, which goes in the text field, and
            // its region code, which selects the dropdown country.
            val phoneNumberFormatted = phoneFormatter.formatPhone(args.contactInfo.phoneNumber)
            phoneNumberEditText.setText(phoneNumberFormatted.number)
            countryDropdownView.setCountryForNameCode(phoneNumberFormatted.regionCode)

            // Validation runs only on focus loss. A blank or whitespace-only name reports false.
            firstNameEditText.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) viewModel.showFirstNameAsValidated(
                    firstNameEditText.text.toString().isNotBlank()
                )
            }

            lastNameEditText.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) viewModel.showLastNameAsValidated(
                    lastNameEditText.text.toString().isNotBlank()
                )
            }

            // The email check is delegated to the view model's validator.
            emailEditText.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) viewModel.showEmailAsValidated(
                    viewModel.emailValidator.isValid(emailEditText.text.toString())
                )
            }

            // The formatting watcher is bound to a region, so swap it when the country changes.
            countryDropdownView.setOnCountryChangeListener {
                // The old watcher is removed first. Otherwise two watchers bound to different
                // regions would both reformat the same text.
                phoneNumberEditText.removeTextChangedListener(phoneTextChangedListener)
                phoneTextChangedListener =
                    PhoneNumberFormattingTextWatcher(countryDropdownView.selectedCountryNameCode)
                phoneNumberEditText.addTextChangedListener(phoneTextChangedListener)
            }

            // Validity is checked on the full international form: "+", then the dropdown's dial
            // code, then the typed text. For example, dial code 1 and text "555 0100" give "+1555
            // 0100". The region name code is passed alongside.
            phoneNumberEditText.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) viewModel.showPhoneNumberAsValidated(
                    viewModel.phoneNumberValidator.isValid(
                        "+" + countryDropdownView.selectedCountryCode + phoneNumberEditText.text.toString(),
                        countryDropdownView.selectedCountryNameCode
                    )
                )
            }

            // Raw field text is sent untrimmed. The phone value is built the same way as in the
            // focus check above.
            continueButton.setOnClickListener {
                viewModel.onContinueButtonClicked(
                    firstNameEditText.text.toString(),
                    lastNameEditText.text.toString(),
                    emailEditText.text.toString(),
                    "+" + countryDropdownView.selectedCountryCode + phoneNumberEditText.text.toString(),
                    countryDropdownView.selectedCountryNameCode,
                    navigator
                )
            }
        }

        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            binding.scrollView.setViewAndChildrenEnabled(state.viewInteractive)
            // While the state is non-interactive, the button shows a spinner. Returning to
            // interactive restores the olo_continue label.
            if (!state.viewInteractive) {
                binding.continueButton.showProgress()
            } else {
                binding.continueButton.hideProgress(R.string.olo_continue)
            }
            binding.firstNameInputLayout.apply {
                // Each field's error comes from a resource in the state. isHovered serves as the
                // visual marker for a field already shown as validated.
                safeSetError(state.firstNameErrorRes)
                isHovered = state.firstNameValidated
            }

            binding.lastNameInputLayout.apply {
                safeSetError(state.lastNameErrorRes)
                isHovered = state.lastNameValidated
            }

            binding.emailInputLayout.apply {
                safeSetError(state.emailErrorRes)
                isHovered = state.emailValidated
            }

            binding.phoneNumberInputLayout.apply {
                safeSetError(state.phoneNumberErrorRes)
                isHovered = state.phoneNumberValidated
            }

            // The enabled flag comes from its own state field, separate from the interactivity
            // that enables or disables the scroll view's contents above.
            binding.continueButton.isEnabled = state.continueButtonEnabled
        }
    }
}
