/*
 * Adapts a Kotlin one-argument function to the androidx Function interface by forwarding apply to
 * invoke.
 */
package com.cylerix.mobile.android.merchant.review

import androidx.arch.core.util.Function

class AllReviewsViewModelSamFunction(private val function: Function1<Any?, Any?>) :
    Function<Any?, Any?> {
    override fun apply(input: Any?): Any? {
        return function.invoke(input)
    }
}
