/*
 * Turns a failed Continue submission into feedback on the screen. It is installed as the exception
 * handler of the coroutine that submits the details. It logs the error, then picks a reaction by
 * exception type. A weak password or an existing account is written into the view model's shared
 * view state, and an existing account also gets a dialog. Any other failure becomes a short
 * message.
 */
package com.cylerix.android.olo.features.checkout.customer

import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.views.message.MessagePresenter
import com.cylerix.olo.domain.auth.AccountAlreadyExistsException
import com.cylerix.olo.domain.auth.PasswordTooWeakException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import timber.log.Timber

/**
 * The key decides which context slot this element fills. The view model passes
 * CoroutineExceptionHandler, so the launch uses this object for uncaught failures.
 */
class ContinueButtonErrorHandler(
    key: CoroutineContext.Key<*>,
    private val model: GuestCustomerCheckoutViewModel,
    private val navigator: GuestCustomerCheckoutNavigator,
    private val messagePresenter: MessagePresenter
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.w(exception, "Error while updating contact info")
        when (exception) {
            is PasswordTooWeakException -> {
                model._viewState.value =
                    model._viewState.value?.copy(
                        passwordErrorRes = R.string.auth_error_weak_password,
                        accountAlreadyExists = false
                    )
            }

            is AccountAlreadyExistsException -> {
                // The password error is cleared, so only the existing-account flag and its dialog
                // show.
                model._viewState.value =
                    model._viewState.value?.copy(passwordErrorRes = null, accountAlreadyExists = true)
                navigator.dialogMessagePresenter.showMessage(
                    title = R.string.sign_up_error_title,
                    message = R.string.sign_up_error_description,
                    primaryAction = R.string.ok
                )
            }

            else -> {
                messagePresenter.showMessage(R.string.error_cant_update_contact_info)
            }
        }
    }
}
