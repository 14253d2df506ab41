package com.cylerix.mobile.android.auth.newpassword

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.auth.newpassword.model.PasswordSetupCredentialsState
import com.cylerix.mobile.android.auth.newpassword.model.PasswordSetupValidationViewState
import com.cylerix.mobile.android.domain.customer.CustomerRepository
import com.cylerix.mobile.android.utilities.dispacher.DispatcherProvider
import com.cylerix.olo.domain.auth.PasswordSetUpUseCase
import com.cylerix.olo.domain.validator.PasswordValidator

/**
 * Holds the password-setup form state and exposes it as read-only LiveData for the screen.
 */
class PasswordSetUpViewModel(
    private val passwordValidator: PasswordValidator,
    val passwordSetupUseCase: PasswordSetUpUseCase,
    private val customerRepository: CustomerRepository,
    private val dispatcherProvider: DispatcherProvider
) : ViewModel() {
    private var draftResetPasswordCredentialsState = PasswordSetupCredentialsState()


    private val _validationViewState: MutableLiveData<PasswordSetupValidationViewState> =
        MutableLiveData(
            PasswordSetupValidationViewState()
        )
    val validationViewState: LiveData<PasswordSetupValidationViewState> = _validationViewState


    /**
     * Runs only once observed, and emits null when there is no current customer.
     */
    val email: LiveData<String?> = liveData {
        val customer = customerRepository.getCurrentCustomer()
        emit(customer?.email)
    }

    fun showInvalidPasswordError() {
        // Starts non-null and is only replaced by copies, so the safe call keeps a value; the
        // other flags carry over. LiveData requires this assignment on the main thread.
        _validationViewState.value = _validationViewState.value?.copy(
            passwordErrorRes = R.string.auth_error_invalid_password,
            passwordValidated = false
        )
    }

    /**
     * Same as the invalid case but with the weak-password message.
     */
    fun showPasswordTooWeakError() {
        _validationViewState.value = _validationViewState.value?.copy(
            passwordErrorRes = R.string.auth_error_weak_password,
            passwordValidated = false
        )
    }
}
