/*
 * Backs the guest checkout contact form. It keeps one ViewState in LiveData, which this class and
 * the helper functions in this package all update by copying. On creation it follows the order to
 * learn whether the merchant allows guest checkout. Continue checks every field and then launches
 * the submission with ContinueButtonErrorHandler. observeSessionChange watches for a sign-in, and
 * submission cancels that watch before it locks the form, so the two paths don't both run.
 */
package com.cylerix.android.olo.features.checkout.customer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.domain.customer.CustomerRepository
import com.cylerix.mobile.android.utilities.dispacher.DispatcherProvider
import com.cylerix.mobile.android.views.message.MessagePresenter
import com.cylerix.mobile.domain.merchant.MerchantRepository
import com.cylerix.mobile.domain.session.SessionRepository
import com.cylerix.mobile.domain.usecase.order.ObserveOrderUseCase
import com.cylerix.mobile.domain.usecase.order.command.UpdateOrderContactInfoUseCase
import com.cylerix.olo.domain.auth.CreateAccountUseCase
import com.cylerix.olo.domain.validator.EmailValidator
import com.cylerix.olo.domain.validator.PasswordValidator
import com.cylerix.olo.domain.validator.PhoneNumberValidator
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

class GuestCustomerCheckoutViewModel(
    val observeOrderUseCase: ObserveOrderUseCase,
    val merchantRepository: MerchantRepository,
    val customerRepository: CustomerRepository,
    val sessionRepository: SessionRepository,
    val emailValidator: EmailValidator,
    val phoneNumberValidator: PhoneNumberValidator,
    val passwordValidator: PasswordValidator,
    val createAccountUseCase: CreateAccountUseCase,
    val updateOrderContactInfoUseCase: UpdateOrderContactInfoUseCase,
    val applicationCoroutineScope: CoroutineScope,
    val dispatcherProvider: DispatcherProvider
) : ViewModel() {

    /**
     * It is public and mutable so the helper functions and ContinueButtonErrorHandler can write
     * it. Screens read viewState instead.
     */
    val _viewState = MutableLiveData(
        ViewState()
    )
    val viewState: LiveData<ViewState> = _viewState

    /**
     * Kept so that a later observeSessionChange call, and the submission, can cancel the running
     * watch. It stays null until the first watch starts.
     */
    var observeSessionChangedJob: Job? = null

    init {
        // It only logs. A failed merchant lookup ends the order collection without crashing, and
        // allowGuestCheckout keeps its last value.
        val exceptionHandler: CoroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                Timber.w(exception, "Error while loading data on guest customer checkout screen")
            }
        }
        // Inside run, this is viewModelScope, so the scope built below shares its Job. The
        // collection is therefore cancelled when the view model is cleared.
        viewModelScope.run {

            // For each order emission, the merchant details are read once with first(). A later
            // merchant change shows up only with the next order emission.
            observeOrderUseCase.flow
                .onEach { orderInfo ->
                    val merchant = merchantRepository.getMerchantDetails(orderInfo.order.merchantId).first()

                    _viewState.value = _viewState.value?.copy(allowGuestCheckout = merchant.allowGuestCheckout)
                }
                .launchIn(
                    CoroutineScope(
                        this.coroutineContext +
                                dispatcherProvider.main +
                                exceptionHandler
                    )
                )
        }
    }

    /**
     * Watches for a sign-in started from this screen. Once a session exists the order takes the
     * profile's contact info and checkout moves on to payment. Ending the watch, by cancellation or
     * failure, makes the form interactive again.
     */
    fun observeSessionChange(navigator: GuestCustomerCheckoutNavigator) {
        // Cancelling the earlier watch keeps a single collector at a time. The cancelled watch's
        // finally block still re-enables the form.
        observeSessionChangedJob?.cancel()
        observeSessionChangedJob = viewModelScope.launch(
            dispatcherProvider.main + ObserveSessionChangeErrorHandler(CoroutineExceptionHandler)
        ) {
            // The finally block runs on normal end, failure and cancellation alike. This includes
            // the cancellation made by submitGuestCustomerDetails.
            try {
                // Each emission runs handleSessionChanged, which checks hasSession itself. An
                // emission where the session has ended changes nothing.
                sessionRepository.sessionChangesFlow()
                    .collect { handleSessionChanged(this@GuestCustomerCheckoutViewModel, navigator) }
            } finally {
                recoverObserveSessionChange(this@GuestCustomerCheckoutViewModel)
            }
        }
    }

    /**
     * Every field is checked at once, so all errors show together; nothing is sent while one is
     * invalid. The password is checked only when an account is to be created.
     */
    fun onContinueButtonClicked(
        firstName: String,
        lastName: String,
        email: String,
        phoneCountryCode: String,
        phoneNumber: String,
        regionCode: String,
        createAccount: Boolean,
        password: String,
        navigator: GuestCustomerCheckoutNavigator,
        messagePresenter: MessagePresenter
    ) {
        // The international form, e.g. "1" and "5550102000" give "+15550102000"
        val combinedPhoneNumber = "+$phoneCountryCode$phoneNumber"

        // Blank covers empty and whitespace-only input, so " " fails.
        val firstNameValid = firstName.isNotBlank()
        val lastNameValid = lastName.isNotBlank()
        val emailValid = emailValidator.isValid(email)
        val phoneNumberValid = phoneNumberValidator.isValid(combinedPhoneNumber, regionCode)
        // With createAccount false this is true whatever the password, so an empty password
        // passes.
        val passwordValid = !createAccount || passwordValidator.isValid(password)

        showFirstNameAsValidated(firstNameValid)
        showLastNameAsValidated(lastNameValid)
        showEmailAsValidated(emailValid)
        showPhoneNumberAsValidated(phoneNumberValid)
        // The error text is the same string ContinueButtonErrorHandler shows when the server
        // reports a weak password.
        _viewState.value = _viewState.value?.copy(
            passwordValidated = passwordValid,
            passwordErrorRes = if (!passwordValid) R.string.auth_error_weak_password else null
        )

        // The return comes after every field has been marked, so each error is already visible.
        if (!firstNameValid || !lastNameValid || !emailValid || !phoneNumberValid || !passwordValid) {
            return
        }

        // Exceptions from the submission reach this handler after its finally block has re-enabled
        // the form.
        viewModelScope.launch(
            dispatcherProvider.main +
                ContinueButtonErrorHandler(CoroutineExceptionHandler, this, navigator, messagePresenter)
        ) {
            submitGuestCustomerDetails(
                model = this@GuestCustomerCheckoutViewModel,
                firstName = firstName,
                lastName = lastName,
                email = email,
                combinedPhoneNumber = combinedPhoneNumber,
                joinEnabled = createAccount,
                password = password,
                navigator = navigator
            )
        }
    }

    /**
     * This changes only the layout's visibility. Whether an account is created comes from the
     * createAccount argument to Continue.
     */
    fun onCreateAnAccountChecked(checked: Boolean) {
        _viewState.value = _viewState.value?.copy(signUpLayoutVisible = checked)
    }

    /**
     * This and the three helpers below follow one rule: a valid field clears its error resource to
     * null, and an invalid one sets its message.
     */
    fun showEmailAsValidated(isValid: Boolean) {
        _viewState.value =
            _viewState.value?.copy(emailValidated = isValid, emailErrorRes = if (!isValid) R.string.order_error_invalid_email else null)
    }

    fun showFirstNameAsValidated(isValid: Boolean) {
        _viewState.value =
            _viewState.value?.copy(firstNameValidated = isValid, firstNameErrorRes = if (!isValid) R.string.order_error_invalid_first_name else null)
    }

    fun showLastNameAsValidated(isValid: Boolean) {
        _viewState.value =
            _viewState.value?.copy(lastNameValidated = isValid, lastNameErrorRes = if (!isValid) R.string.order_error_invalid_last_name else null)
    }

    fun showPhoneNumberAsValidated(isValid: Boolean) {
        _viewState.value =
            _viewState.value?.copy(phoneNumberValidated = isValid, phoneNumberErrorRes = if (!isValid) R.string.order_error_invalid_phone else null)
    }
}
