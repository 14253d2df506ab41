/*
 * Drives the password step of sign-in, exposing one validation state through LiveData that the
 * screen observes. Text changes only toggle the login button, while focus changes decide whether
 * an invalid-password error is shown. Each update replaces the whole state with a copy, so fields
 * set by one handler survive the others. Forgot-password and login run in viewModelScope, each
 * with its own exception handler, and navigate through the passed navigator only once their use
 * case returns.
 */
package com.cylerix.olo.ui.auth.signin

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cylerix.analytics.AnalyticsTracker
import com.cylerix.consumer.domain.LoginForgotPasswordClicked
import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.utilities.dispacher.DispatcherProvider
import com.cylerix.mobile.android.views.message.MessagePresenter
import com.cylerix.olo.domain.auth.CreateAccountFailedException
import com.cylerix.olo.domain.auth.Credentials
import com.cylerix.olo.domain.auth.LoginFailedException
import com.cylerix.olo.domain.auth.LoginUseCaseFactory
import com.cylerix.olo.domain.auth.PasswordResetUseCase
import com.cylerix.olo.domain.auth.PasswordTooWeakException
import com.cylerix.olo.domain.validator.PasswordValidator
import com.cylerix.olo.ui.auth.signin.model.PasswordSignInValidationViewState
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import java.util.Locale

class PasswordSignInViewModel(
    private val passwordValidator: PasswordValidator,
    private val loginUseCaseFactory: LoginUseCaseFactory,
    private val passwordResetUseCase: PasswordResetUseCase,
    private val analyticsTracker: AnalyticsTracker,
    val dispatcherProvider: DispatcherProvider
) : ViewModel() {

    /**
     * Starts from the default state rather than null, so the ?.copy calls below always have a
     * value to copy; if it were ever null, every update would be silently skipped.
     */
    private val _validationViewState =
        MutableLiveData(PasswordSignInValidationViewState())

    val validationViewState: LiveData<PasswordSignInValidationViewState> = _validationViewState

    /**
     * Only toggles the login button; any shown error stays until the field's focus changes.
     */
    fun onPasswordTextChanged(password: String) {
        _validationViewState.value = _validationViewState.value?.copy(
            loginButtonEnabled = passwordValidator.isValid(password)
        )
    }

    /**
     * The error shows only once the field loses focus with an invalid password; gaining focus or a
     * valid password clears it.
     */
    fun onPasswordFieldFocusChanged(hasFocus: Boolean, password: String) {
        if (!hasFocus && !passwordValidator.isValid(password)) {
            _validationViewState.value = _validationViewState.value?.copy(
                passwordErrorRes = R.string.auth_error_invalid_password,
                passwordValidated = false
            )
        } else {
            // Reached when the field gains focus or loses it with a valid password: gaining focus
            // gives passwordValidated false, losing it with a valid password gives true, and the
            // error is cleared in both cases.
            _validationViewState.value = _validationViewState.value?.copy(
                passwordErrorRes = null,
                passwordValidated = !hasFocus
            )
        }
    }

    fun onForgotPasswordButtonClicked(email: String, navigator: PasswordSignInNavigator) {
        // A failed reset request leaves the user on this screen without navigating.
        val exceptionHandler = CoroutineExceptionHandler { _, _ -> }
        viewModelScope.launch(exceptionHandler) {
            analyticsTracker.trackEvent(LoginForgotPasswordClicked)
            // Navigation waits for this call; if it throws, the empty handler above absorbs the
            // exception and the recovery screen never opens. The returned token is passed on with
            // the email in the bundle.
            val pollingToken = passwordResetUseCase.run(email, Locale.getDefault())
            val bundle = Bundle()
            bundle.putString("email", email)
            bundle.putString("pollingToken", pollingToken)
            navigator.navController.navigate(R.id.goToPasswordRecovery, bundle, null)
        }
    }

    fun onLoginButtonClicked(
        email: String,
        password: String,
        navigator: PasswordSignInNavigator,
        messagePresenter: MessagePresenter
    ) {
        // Maps login/sign-up failures to a password error or a user-facing message
        val exceptionHandler = CoroutineExceptionHandler { _, exception ->
            when (exception) {
                is PasswordTooWeakException -> _validationViewState.value = _validationViewState.value?.copy(
                    passwordErrorRes = R.string.auth_error_weak_password,
                    passwordValidated = false
                )
                is CreateAccountFailedException -> _validationViewState.value = _validationViewState.value?.copy(
                    passwordErrorRes = R.string.auth_error_signup_generic,
                    passwordValidated = false
                )
                is LoginFailedException -> messagePresenter.showLongMessage(R.string.sign_up_error_unauthorized)
            }
        }
        viewModelScope.launch(exceptionHandler) {
            // Set before the use case runs; the finally below clears it whether login succeeds or
            // throws, and that clearing happens before the exception handler adds any password
            // error, so the error copy keeps loginInProgress false.
            _validationViewState.value = _validationViewState.value?.copy(loginInProgress = true)
            try {
                val loginUseCase = loginUseCaseFactory.createCredentialsLoginUseCase(Credentials(email, password))
                loginUseCase.run()
                // Reached only when run returns without throwing; exceptions other than the three
                // types in the handler cause no state change or message.
                navigator.activity.finish()
            } finally {
                _validationViewState.value = _validationViewState.value?.copy(loginInProgress = false)
            }
        }
    }
}
