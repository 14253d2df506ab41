/*
 * Keeps the contact-details form state and turns a continue tap into validation and then saving.
 * Each show...AsValidated call replaces the single ViewState in LiveData with a copy that changes
 * only one field's error resource and validated flag. onContinueButtonClicked runs all four checks
 * and reports every result. Only when all four pass does it start a coroutine that saves the
 * contact info on the order and then asks the navigator to go back.
 */
package com.cylerix.android.olo.features.checkout.contact

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.utilities.dispacher.DispatcherProvider
import com.cylerix.mobile.domain.order.ContactInfo
import com.cylerix.mobile.domain.usecase.order.command.UpdateOrderContactInfoUseCase
import com.cylerix.olo.domain.validator.EmailValidator
import com.cylerix.olo.domain.validator.PhoneNumberNormalizer
import com.cylerix.olo.domain.validator.PhoneNumberValidator
import kotlinx.coroutines.launch

class CheckoutContactDetailsViewModel(
    internal val emailValidator: EmailValidator,
    internal val phoneNumberValidator: PhoneNumberValidator,
    private val phoneNumberNormalizer: PhoneNumberNormalizer,
    private val updateOrderContactInfoUseCase: UpdateOrderContactInfoUseCase,
    private val dispatcherProvider: DispatcherProvider
) : ViewModel() {

    /**
     * Starts with a default ViewState, so the value is non-null and the ?.copy calls below take
     * effect.
     */
    private val _viewState = MutableLiveData(ViewState())
    val viewState: LiveData<ViewState> = _viewState

    /**
     * Passing false sets the field's error string and clears the validated flag; passing true
     * clears the error and sets the flag. The other three show methods follow the same pattern for
     * their own fields.
     */
    fun showFirstNameAsValidated(isValid: Boolean) {
        _viewState.value = _viewState.value?.copy(
                firstNameErrorRes = if (isValid) null else R.string.order_error_invalid_first_name,
                firstNameValidated = isValid
        )
    }

    fun showLastNameAsValidated(isValid: Boolean) {
        _viewState.value = _viewState.value?.copy(
                lastNameErrorRes = if (isValid) null else R.string.order_error_invalid_last_name,
                lastNameValidated = isValid
        )
    }

    fun showEmailAsValidated(isValid: Boolean) {
        _viewState.value = _viewState.value?.copy(
                emailErrorRes = if (isValid) null else R.string.order_error_invalid_email,
                emailValidated = isValid
        )
    }

    fun showPhoneNumberAsValidated(isValid: Boolean) {
        _viewState.value = _viewState.value?.copy(
                phoneNumberErrorRes = if (isValid) null else R.string.order_error_invalid_phone,
                phoneNumberValidated = isValid
        )
    }

    // Checks every field, then saves the contact info on the order and leaves the screen.
    fun onContinueButtonClicked(
        firstName: String,
        lastName: String,
        email: String,
        combinedPhoneNumber: String,
        regionCode: String,
        navigator: CheckoutCustomerDetailsNavigator
    ) {
        // isNotBlank rejects empty and whitespace-only input, so "  " fails while " A" passes.
        val firstNameValid = firstName.isNotBlank()
        val lastNameValid = lastName.isNotBlank()
        val emailValid = emailValidator.isValid(email)
        // The combined number is checked together with the region code, and the same combined
        // string is the one normalized later.
        val phoneNumberValid = phoneNumberValidator.isValid(combinedPhoneNumber, regionCode)
        // All four results are shown before the early return, so every invalid field gets its
        // error at once, not just the first one.
        showFirstNameAsValidated(firstNameValid)
        showLastNameAsValidated(lastNameValid)
        showEmailAsValidated(emailValid)
        showPhoneNumberAsValidated(phoneNumberValid)
        // An invalid field keeps the screen open with its error, and nothing is saved.
        if (!firstNameValid || !lastNameValid || !emailValid || !phoneNumberValid) {
            return
        }

        // The save runs in viewModelScope, so it is cancelled if the ViewModel is cleared before
        // it finishes.
        viewModelScope.launch {
            // Only the phone number is normalized here; names and email are saved exactly as
            // passed in.
            updateOrderContactInfoUseCase.run(
                    ContactInfo(
                            firstName,
                            lastName,
                            email,
                            phoneNumberNormalizer.normalize(combinedPhoneNumber)
                    )
            )
            // goBack runs only after run returns; if run throws, the screen stays open.
            navigator.goBack()
        }
    }

}
