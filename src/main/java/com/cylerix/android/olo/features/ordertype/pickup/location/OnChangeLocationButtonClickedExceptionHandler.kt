/*
 * Shows the navigator's update-order error whenever a coroutine fails, whatever the exception or
 * context.
 */
package com.cylerix.android.olo.features.ordertype.pickup.location

import com.cylerix.android.olo.features.ordertype.pickup.location.navigator.UseThisPickupLocationNavigator
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The caller picks the key; the view model passes CoroutineExceptionHandler's key, so coroutines
 * find this element as their exception handler.
 */
class OnChangeLocationButtonClickedExceptionHandler(
    key: CoroutineContext.Key<*>,
    private val navigator: UseThisPickupLocationNavigator
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        navigator.showUpdateOrderError()
    }
}
