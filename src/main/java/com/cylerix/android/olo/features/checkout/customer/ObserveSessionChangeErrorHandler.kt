/*
 * An exception handler for the session-change watch that only logs. The form is re-enabled by that
 * watch's finally block, not here.
 */
package com.cylerix.android.olo.features.checkout.customer

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import timber.log.Timber

class ObserveSessionChangeErrorHandler(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.w(exception, "Error while observing session change")
    }
}
