/*
 * Holds the password sign-up screen's state and starts account creation. Field edits and focus
 * changes ask the validator and publish copies of one PasswordSignUpValidationViewState through
 * LiveData. The create button launches a coroutine in viewModelScope, and its failures go to
 * CreateAccountExceptionHandler, which writes back into the same state.
 */
package com.cylerix.olo.ui.auth.signup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.utilities.dispacher.DispatcherProvider
import com.cylerix.olo.domain.auth.CreateAccountUseCase
import com.cylerix.olo.domain.auth.Credentials
import com.cylerix.olo.domain.validator.PasswordValidator
import com.cylerix.olo.ui.auth.AuthNavigator
import com.cylerix.olo.ui.auth.signup.model.PasswordSignUpValidationViewState
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class PasswordSignUpViewModel constructor(
    private val passwordValidator: PasswordValidator,
    private val createAccountUseCase: CreateAccountUseCase,
    private val dispatcherProvider: DispatcherProvider,
) : ViewModel() {
    /**
     * Internal rather than private so CreateAccountExceptionHandler can post errors; it starts
     * non-null, which the ?.copy updates rely on.
     */
    internal val _validationViewState = MutableLiveData(PasswordSignUpValidationViewState())
    val validationViewState: LiveData<PasswordSignUpValidationViewState> = _validationViewState

    /**
     * Only toggles the continue button; any shown error stays until the field's focus changes.
     */
    fun updateSignUpEnabled(password: String) {
        _validationViewState.value = _validationViewState.value?.copy(
            loginButtonEnabled = passwordValidator.isValid(password)
        )
    }

    /**
     * The error shows only once the field is left with an invalid password; entering the field or
     * a valid password clears it.
     */
    fun onPasswordEditTextFocusChange(password: String, passwordLostFocus: Boolean) {
        // Losing focus with an invalid password sets the invalid-password error. Losing focus with
        // a valid one clears it and sets validated true. Gaining focus clears it and sets
        // validated false.
        if (passwordLostFocus && !passwordValidator.isValid(password)) {
            _validationViewState.value = _validationViewState.value?.copy(
                passwordErrorRes = R.string.auth_error_invalid_password,
                passwordValidated = false
            )
        } else {
            _validationViewState.value = _validationViewState.value?.copy(
                passwordErrorRes = null,
                passwordValidated = passwordLostFocus
            )
        }
    }

    fun onCreateAccountButtonClickListener(email: String, password: String, navigator: AuthNavigator) {
        // CoroutineExceptionHandler here is the interface's companion Key, so this handler takes
        // the exception-handler slot of the coroutine context.
        viewModelScope.launch(CreateAccountExceptionHandler(CoroutineExceptionHandler, this)) {
            createAccount(email, password, navigator)
        }
    }

    private suspend fun createAccount(username: String, password: String, navigator: AuthNavigator) {
        _validationViewState.value = _validationViewState.value?.copy(
            loginInProgress = true
        )
        // The finally block resets the progress flag on success and failure alike; a thrown
        // exception then continues to the launch's exception handler, which shows the error.
        try {
            createAccountUseCase.run(Credentials(username, password))
            // close the hosting activity once the account exists
            navigator.activity.finish()

        } finally {
            _validationViewState.value =
                _validationViewState.value?.copy(
                    loginInProgress = false
                )
        }

    }

}
