/*
 * Handles the email screen's continue button by looking up the email's registration state and
 * picking one of three navigator routes. For accounts with no password, it first requests a reset
 * token to pass along. Progress and error flags share one LiveData view state, and each update
 * copies the current value so other fields are kept.
 */
package com.cylerix.olo.ui.auth.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.utilities.dispacher.DispatcherProvider
import com.cylerix.olo.domain.auth.CheckRegistrationUseCase
import com.cylerix.olo.domain.auth.PasswordResetUseCase
import com.cylerix.olo.domain.auth.RegistrationState
import com.cylerix.olo.domain.validator.EmailValidator
import com.cylerix.olo.ui.auth.account.model.EmailAccountValidationViewState
import com.cylerix.olo.ui.auth.account.navigator.EmailAccountNavigator
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.Locale

class EmailAccountViewModel(
    internal val emailValidator: EmailValidator,
    private val checkRegistrationUseCase: CheckRegistrationUseCase,
    private val passwordResetUseCase: PasswordResetUseCase,
    private val dispatcherProvider: DispatcherProvider,
) : ViewModel() {

    /**
     * Starts with every flag off and no error. Updates go through copy on the current value, so a
     * null value would skip them.
     */
    internal val _validationViewState = MutableLiveData(EmailAccountValidationViewState())
    val validationViewState: LiveData<EmailAccountValidationViewState> = _validationViewState

    fun onContinueButtonClicked(email: String, navigator: EmailAccountNavigator) {
        viewModelScope.launch {
            try {
                showProgress(true)
                when (checkRegistrationUseCase.run(email)) {
                    RegistrationState.NO_PASSWORD -> {
                        // The token is fetched before navigating, so if this call fails there is
                        // no navigation and the generic error shows instead.
                        val token = passwordResetUseCase.run(email, Locale.getDefault())
                        navigator.navigateToLegacyLogin(email, token)
                    }
                    RegistrationState.NEW_USER -> {
                        navigator.navigateToSignUp(email)
                    }
                    RegistrationState.EXISTING_USER -> {
                        navigator.navigateToPasswordSignIn(email)
                    }
                }
            } catch (e: Exception) {
                Timber.e(e, "Can't check registration state")
                // Failures in the lookup, the token request or navigation all end here. Only the
                // error field changes, and other view-state fields are kept.
                _validationViewState.value = _validationViewState.value?.copy(
                    emailErrorRes = R.string.error_generic,
                )
            } finally {
                // Runs after both success and failure, so the progress flag is cleared once the
                // attempt ends.
                showProgress(false)
            }
        }
    }

    private fun showProgress(show: Boolean) {
        _validationViewState.value = _validationViewState.value?.copy(accountCheckInProgress = show)
    }
}
