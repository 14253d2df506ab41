package com.cylerix.android.olo.features.error.time.unavailable

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import timber.log.Timber

/**
 * Logs failures of the coroutine that cancels the order.
 * @param key coroutine context key
 */
class CancelOrderExceptionHandler(key: CoroutineContext.Key<CoroutineExceptionHandler>) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    /**
     * Used for uncaught failures once registered under the CoroutineExceptionHandler key; the
     * exception is only logged as a warning, never rethrown.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.w(exception, "Error while cancelling order")
    }
}
