/*
 * Holds the state of the new password form. Text and focus events update a single validation view
 * state, and the update button launches the password change on the main dispatcher. Failures from
 * that launch come back through PasswordSetUpExceptionHandler, which calls the two show-error
 * methods. The progress flag is set before the action and cleared in finally whether the action
 * succeeds or throws.
 */
package com.cylerix.mobile.android.auth.newpassword

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.auth.newpassword.model.PasswordSetupCredentialsState
import com.cylerix.mobile.android.auth.newpassword.model.PasswordSetupValidationViewState
import com.cylerix.mobile.android.domain.customer.CustomerRepository
import com.cylerix.mobile.android.utilities.dispacher.DispatcherProvider
import com.cylerix.olo.domain.auth.PasswordSetUpUseCase
import com.cylerix.olo.domain.validator.PasswordValidator
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class PasswordSetUpViewModel(
    private val passwordValidator: PasswordValidator,
    val passwordSetupUseCase: PasswordSetUpUseCase,
    private val customerRepository: CustomerRepository,
    private val dispatcherProvider: DispatcherProvider
) : ViewModel() {
    /**
     * Only the latest typed password is kept here, and in this class it is used only to decide
     * whether the button is enabled.
     */
    private var draftResetPasswordCredentialsState = PasswordSetupCredentialsState()


    private val _validationViewState: MutableLiveData<PasswordSetupValidationViewState> =
        MutableLiveData(
            PasswordSetupValidationViewState()
        )
    val validationViewState: LiveData<PasswordSetupValidationViewState> = _validationViewState


    /**
     * The builder runs once the LiveData has an active observer; with no current customer it emits
     * null.
     */
    val email: LiveData<String?> = liveData {
        val customer = customerRepository.getCurrentCustomer()
        emit(customer?.email)
    }

    fun showInvalidPasswordError() {
        _validationViewState.value = _validationViewState.value?.copy(
            passwordErrorRes = R.string.auth_error_invalid_password,
            passwordValidated = false
        )
    }

    fun showPasswordTooWeakError() {
        _validationViewState.value = _validationViewState.value?.copy(
            passwordErrorRes = R.string.auth_error_weak_password,
            passwordValidated = false
        )
    }

    /**
     * Keeps the latest draft and only toggles the button; a shown error stays until focus changes.
     */
    fun onPasswordTextChanged(password: String) {
        draftResetPasswordCredentialsState = PasswordSetupCredentialsState(password = password)
        _validationViewState.value = _validationViewState.value?.copy(
            resetButtonEnabled = passwordValidator.isValid(draftResetPasswordCredentialsState.password)
        )
    }

    /**
     * No error shows while the field has focus. On focus loss, an invalid password shows the error
     * and a valid one clears it.
     */
    fun onPasswordFocusChanged(hasFocus: Boolean, password: String) {
        // With hasFocus true, any error is cleared and passwordValidated becomes false. With
        // hasFocus false and a valid password, the error is cleared and passwordValidated becomes
        // true. An invalid password on focus loss sets the invalid-password error.
        if (hasFocus || passwordValidator.isValid(password)) {
            _validationViewState.value = _validationViewState.value?.copy(
                passwordErrorRes = null,
                passwordValidated = !hasFocus
            )
        } else {
            showInvalidPasswordError()
        }
    }

    /**
     * Sets the new password and goes back once it is set; a weak or rejected password shows its
     * error on the form instead (PasswordSetUpExceptionHandler).
     */
    fun onUpdatePasswordButtonClicked(newPassword: String, navController: NavController) {
        // The handler in the context catches exceptions thrown by the use case, so they show as
        // form errors. The main dispatcher keeps the LiveData value writes on the main thread,
        // which setting value requires.
        viewModelScope.launch(
            dispatcherProvider.main + PasswordSetUpExceptionHandler(CoroutineExceptionHandler, this)
        ) {
            _validationViewState.value = _validationViewState.value?.copy(resetPasswordProgress = true)
            try {
                PasswordUpdateAction(this@PasswordSetUpViewModel, newPassword, navController).run()
            } finally {
                // This runs before the exception reaches the handler, so progress is off whether
                // the update succeeds or fails.
                _validationViewState.value = _validationViewState.value?.copy(resetPasswordProgress = false)
            }
        }
    }
}
