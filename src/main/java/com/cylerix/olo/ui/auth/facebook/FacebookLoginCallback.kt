/*
 * Turns the outcome of a Facebook login into app behaviour: cancellation and SDK errors only log
 * and show an error dialog, while success starts the app's own Facebook token login use case. The
 * use case runs in a coroutine on the main dispatcher that a cancelled view model scope does not
 * stop. Failures from that coroutine go to a local exception handler, which picks the dialog text
 * by exception type. All dialogs go through the shared DialogMessagePresenter with an OK action.
 */
package com.cylerix.olo.ui.auth.facebook

import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.utilities.dispacher.DispatcherProvider
import com.cylerix.mobile.android.views.message.DialogMessagePresenter
import com.cylerix.olo.domain.auth.FacebookLoginMissingPermissionsException
import com.cylerix.olo.domain.auth.LoginUseCaseFactory
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Implementation of FacebookCallback that launches following login operations.
 *
 * @param loginUseCaseFactory to create login flow
 * @param errorMessagePresenter presenter for the dialogs
 * @param dispatcherProvider dispatcher provider
 * @param viewModelScope view model scope
 *
 * @see FacebookCallback
 */
class FacebookLoginCallback(
    private val loginUseCaseFactory: LoginUseCaseFactory,
    private val errorMessagePresenter: DialogMessagePresenter,
    private val viewModelScope: CoroutineScope,
    private val dispatcherProvider: DispatcherProvider
) : FacebookCallback<LoginResult> {

    /**
     * Cancellation is treated as a failure, so the user gets a dialog with the cancel message
     * rather than being left with no response.
     */
    override fun onCancel() {
        Timber.d("Facebook login canceled")
        errorMessagePresenter.showMessage(
            title = R.string.error,
            message = R.string.error_fb_cancel,
            primaryAction = R.string.ok
        )
    }

    /**
     * The SDK exception is logged with its stack trace, but the user only sees the generic error
     * text.
     */
    override fun onError(exception: FacebookException) {
        Timber.e(exception, "Facebook login failed.")
        errorMessagePresenter.showMessage(
            title = R.string.error,
            message = R.string.error_generic,
            primaryAction = R.string.ok
        )
    }

    override fun onSuccess(loginResult: LoginResult) {
        // Any throwable from the login coroutine lands here. A missing permissions exception gets
        // the email permissions message, and anything else gets the generic one.
        val exceptionHandler = CoroutineExceptionHandler { _, throwable: Throwable ->
            Timber.e(throwable, "Facebook login failed.")
            when (throwable) {
                is FacebookLoginMissingPermissionsException -> errorMessagePresenter.showMessage(
                    title = R.string.error,
                    message = R.string.error_email_permissions,
                    primaryAction = R.string.ok
                )
                else -> {
                    errorMessagePresenter.showMessage(
                        title = R.string.error,
                        message = R.string.error_generic,
                        primaryAction = R.string.ok
                    )
                }
            }
        }

        // NonCancellable replaces the scope's Job, so leaving the screen does not cancel a login
        // already in progress. Because its parent never accepts child failures, the launched
        // coroutine hands its own exceptions to exceptionHandler.
        viewModelScope.launch(
            dispatcherProvider.main +
                    exceptionHandler +
                    NonCancellable
        ) {
            loginUseCaseFactory.createFacebookTokenLoginUseCase()
                .run()
        }
    }
}
