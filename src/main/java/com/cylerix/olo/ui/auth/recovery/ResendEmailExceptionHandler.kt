/*
 * Logs any uncaught failure of the resend coroutine as a warning. It is built with the
 * CoroutineExceptionHandler key, so launch passes uncaught exceptions to it.
 */
package com.cylerix.olo.ui.auth.recovery

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import timber.log.Timber

class ResendEmailExceptionHandler(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key),
                                                                  CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.w(exception, "Error during resending email login link")
    }
}
