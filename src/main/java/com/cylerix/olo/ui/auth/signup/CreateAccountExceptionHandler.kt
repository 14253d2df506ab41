/*
 * Turns failures from the account-creation coroutine into a password error on the sign-up view
 * model's validation state. PasswordSignUpViewModel installs it as the exception handler of its
 * launch. It therefore runs after createAccount's finally block has already cleared the
 * in-progress flag. It writes straight into the model's internal LiveData.
 */
package com.cylerix.olo.ui.auth.signup

import com.cylerix.mobile.android.R
import com.cylerix.olo.domain.auth.CreateAccountFailedException
import com.cylerix.olo.domain.auth.PasswordTooWeakException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CreateAccountExceptionHandler(
    key: CoroutineContext.Key<*>,
    private val model: PasswordSignUpViewModel
) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(
        context: CoroutineContext,
        e: Throwable
    ) {
        // A too-weak password gets its own message. Every other throwable, including
        // CreateAccountFailedException, falls back to the generic sign-up error, and each branch
        // marks the password as not validated.
        when (e) {
            is PasswordTooWeakException -> {
                model._validationViewState.value =
                    model._validationViewState.value?.copy(
                        passwordErrorRes = R.string.auth_error_weak_password,
                        passwordValidated = false
                    )
            }
            is CreateAccountFailedException -> {
                model._validationViewState.value =
                    model._validationViewState.value?.copy(
                        passwordErrorRes = R.string.auth_error_signup_generic,
                        passwordValidated = false
                    )
            }
            else -> {
                model._validationViewState.value =
                    model._validationViewState.value?.copy(
                        passwordErrorRes = R.string.auth_error_signup_generic,
                        passwordValidated = false
                    )
            }
        }
    }
}
