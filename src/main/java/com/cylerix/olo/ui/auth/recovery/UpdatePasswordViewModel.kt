/*
 * Submits a new password through the setup use case and, once it succeeds, finishes the
 * navigator's activity. Two known setup exception types become error states on the validation
 * LiveData; the UI observes that LiveData through its read-only view. The email is read from the
 * customer repository when an observer first attaches.
 */
package com.cylerix.olo.ui.auth.recovery

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.domain.customer.CustomerRepository
import com.cylerix.mobile.android.utilities.dispacher.DispatcherProvider
import com.cylerix.olo.domain.auth.CreatePasswordFailedException
import com.cylerix.olo.domain.auth.PasswordSetUpUseCase
import com.cylerix.olo.domain.auth.PasswordTooWeakException
import com.cylerix.olo.domain.validator.PasswordValidator
import com.cylerix.olo.ui.auth.recovery.model.UpdatePasswordCredentialsState
import com.cylerix.olo.ui.auth.recovery.model.UpdatePasswordValidationViewState
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class UpdatePasswordViewModel(
    internal val passwordValidator: PasswordValidator,
    private val passwordSetupUseCase: PasswordSetUpUseCase,
    private val customerRepository: CustomerRepository,
    private val dispatcherProvider: DispatcherProvider
) : ViewModel() {

    internal var draftResetPasswordCredentialsState = UpdatePasswordCredentialsState()

    internal val _validationViewState: MutableLiveData<UpdatePasswordValidationViewState> =
        MutableLiveData(UpdatePasswordValidationViewState())

    val validationViewState: LiveData<UpdatePasswordValidationViewState> = _validationViewState

    /**
     * The liveData builder runs only while observed, and it emits null when the repository has no
     * current customer.
     */
    val email = liveData {
        emit(customerRepository.getCurrentCustomer()?.email)
    }

    fun onUpdatePasswordButtonClicked(newPassword: String, navigator: PasswordRecoveryNavigator) {
        // Map password setup failures to validation errors; other failures are ignored
        val exceptionHandler = CoroutineExceptionHandler { _, exception ->
            when (exception) {
                is PasswordTooWeakException -> showPasswordTooWeakError()
                is CreatePasswordFailedException -> showInvalidPasswordError()
            }
        }
        // The activity is finished only if run returns normally. A thrown exception skips that
        // line and reaches the handler, so the screen stays open to show the error.
        viewModelScope.launch(exceptionHandler) {
            passwordSetupUseCase.run(newPassword)
            navigator.activity.finish()
        }
    }

    fun showInvalidPasswordError() {
        // Copies the current state so the other flags are kept. The state starts non-null, so the
        // safe call only matters if it was set to null elsewhere.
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
}
