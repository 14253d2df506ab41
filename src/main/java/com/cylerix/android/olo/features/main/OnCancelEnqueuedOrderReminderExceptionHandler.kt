/*
 * Logs any uncaught failure from the cancel-reminder coroutine as a warning, so the failure is not
 * passed on to default uncaught handling.
 */
package com.cylerix.android.olo.features.main

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

import timber.log.Timber

/**
 * Callers pass CoroutineExceptionHandler, whose companion is the context key.
 */
class OnCancelEnqueuedOrderReminderExceptionHandler(
    key: CoroutineContext.Key<CoroutineExceptionHandler>
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(
        context: CoroutineContext,
        exception: Throwable
    ) {
        Timber.w(exception)
    }
}
