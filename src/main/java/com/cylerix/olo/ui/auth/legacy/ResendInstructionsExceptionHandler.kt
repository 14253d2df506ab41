/*
 * Coroutine exception handler that logs uncaught failures as warnings.
 */
package com.cylerix.olo.ui.auth.legacy

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

import timber.log.Timber

/**
 * The key must be CoroutineExceptionHandler's key for coroutines to pick this up as their handler.
 */
class ResendInstructionsExceptionHandler(key: CoroutineContext.Key<*>) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.w(exception, "Error during resending email login link")
    }
}
