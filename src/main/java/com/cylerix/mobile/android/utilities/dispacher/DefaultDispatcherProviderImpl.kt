/*
 * Exposes the standard kotlinx coroutine dispatchers through the DispatcherProvider interface.
 */
package com.cylerix.mobile.android.utilities.dispacher

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class DefaultDispatcherProviderImpl : DispatcherProvider {
    /**
     * Immediate runs work at once when already on the main thread instead of posting it again.
     */
    override val main: CoroutineDispatcher = Dispatchers.Main.immediate
    override val default: CoroutineDispatcher = Dispatchers.Default
    override val io: CoroutineDispatcher = Dispatchers.IO
}
