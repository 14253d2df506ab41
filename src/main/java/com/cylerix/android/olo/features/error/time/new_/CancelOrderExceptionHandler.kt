/*
 * Logs failures of the order-cancel coroutine as warnings. It is installed under the
 * exception-handler key and does nothing else, so a failed cancel leaves the screen where it is.
 */
package com.cylerix.android.olo.features.error.time.new_

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import timber.log.Timber

internal class CancelOrderExceptionHandler(
    context: CoroutineContext.Key<CoroutineExceptionHandler>
) : AbstractCoroutineContextElement(context), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.w(exception, "Error while cancelling order")
    }
}
