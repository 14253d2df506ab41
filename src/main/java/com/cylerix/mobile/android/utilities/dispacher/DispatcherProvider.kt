/*
 * Exposes the main, default and IO coroutine dispatchers as one replaceable set.
 */
package com.cylerix.mobile.android.utilities.dispacher

import kotlinx.coroutines.CoroutineDispatcher

interface DispatcherProvider {
    val main: CoroutineDispatcher
    val default: CoroutineDispatcher
    val io: CoroutineDispatcher
}
