package com.cylerix.mobile.util

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

/**
 * Collects the whole flow and returns the last emitted value, or null if nothing was emitted.
 */
suspend fun <T> Flow<T>.last(): T? {
    // A flow whose last value is null also returns null.
    var result: T? = null
    collect { result = it }
    return result
}
