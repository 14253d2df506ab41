package com.cylerix.android.olo.features.checkout.customer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.domain.customer.CustomerRepository
import com.cylerix.mobile.android.utilities.dispacher.DispatcherProvider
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
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

/**
 * Screen state for guest checkout. Members are public because the error handlers and top-level
 * functions in this package read and write them directly.
 */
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
     * Starts from a default ViewState, so the ?.copy updates below have a value to copy. The value
     * is typed nullable only because LiveData.value is.
     */
    val _viewState = MutableLiveData(
        ViewState()
    )
    val viewState: LiveData<ViewState> = _viewState

    /**
     * submitGuestCustomerDetails cancels this before it submits. Null means there is nothing to
     * cancel.
     */
    var observeSessionChangedJob: Job? = null

    init {
        // Only logs. A failed merchant lookup ends the order collection below without crashing the
        // app or changing the state.
        val exceptionHandler: CoroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                Timber.w(exception, "Error while loading data on guest customer checkout screen")
            }
        }
        // The scope keeps viewModelScope's context, so collection stops when the ViewModel is
        // cleared. It runs on the main dispatcher because LiveData.value may only be set on the
        // main thread.
        viewModelScope.run {

            // Each order emission re-reads the merchant. first() takes one value and ends that
            // inner collection.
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

    fun onCreateAnAccountChecked(checked: Boolean) {
        _viewState.value = _viewState.value?.copy(createAccountChecked = checked)
    }

    /**
     * The error string is set only when the field is invalid and cleared when it is valid. The
     * three methods below follow the same rule.
     */
    fun showEmailAsValidated(isValid: Boolean) {
        _viewState.value =
            _viewState.value?.copy(emailValid = isValid, emailError = if (!isValid) R.string.order_error_invalid_email else null)
    }

    fun showFirstNameAsValidated(isValid: Boolean) {
        _viewState.value =
            _viewState.value?.copy(firstNameValid = isValid, firstNameError = if (!isValid) R.string.order_error_invalid_first_name else null)
    }

    fun showLastNameAsValidated(isValid: Boolean) {
        _viewState.value =
            _viewState.value?.copy(lastNameValid = isValid, lastNameError = if (!isValid) R.string.order_error_invalid_last_name else null)
    }

    fun showPhoneNumberAsValidated(isValid: Boolean) {
        _viewState.value =
            _viewState.value?.copy(phoneValid = isValid, phoneError = if (!isValid) R.string.order_error_invalid_phone else null)
    }
}
