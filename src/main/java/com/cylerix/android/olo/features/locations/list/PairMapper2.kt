/*
 * Returns a new Pair with the input Pair's first and second values; any other input fails the
 * cast.
 */
package com.cylerix.android.olo.features.locations.list

import androidx.arch.core.util.Function
import kotlin.Pair

class PairMapper2<I, O> : Function<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(input: Any?): Any? {
        val pair = input as Pair<*, *>
        return Pair(pair.first, pair.second)
    }
}
