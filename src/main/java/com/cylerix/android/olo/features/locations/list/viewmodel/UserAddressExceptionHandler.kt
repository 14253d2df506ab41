/*
 * Logs, as a Timber warning, any uncaught coroutine failure while turning a location into a user
 * address, taking the CoroutineExceptionHandler slot of its context.
 */
package com.cylerix.android.olo.features.locations.list.viewmodel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import timber.log.Timber

private class UserAddressExceptionHandler :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.w(exception, "Could not get user address from location", *arrayOf<Any>())
    }
}
