/*
 * Handles failures in the reminder-scheduling coroutine. A missing current order is an expected
 * outcome and is logged at debug level. Any other exception is logged as a warning.
 */
package com.cylerix.android.olo.features.main

import com.cylerix.mobile.domain.order.OrderNotStartedException

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

import timber.log.Timber

class OnScheduleOrderReminderRequestedExceptionHandler(
    key: CoroutineContext.Key<CoroutineExceptionHandler>
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(
        context: CoroutineContext,
        exception: Throwable
    ) {
        // OrderNotStartedException is raised when no order exists yet, so it is not treated as an
        // error.
        when (exception) {
            is OrderNotStartedException -> {
                Timber.d("There is no order to remind about")
            }
            else -> Timber.w(exception, "Exception during scheduling order reminder")
        }
    }
}
