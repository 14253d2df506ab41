package com.cylerix.android.olo.features.locations.list

import kotlin.jvm.functions.Function0

// Fallback de navigate-up do AppBarConfiguration: devolve sempre false.
object AlwaysFalseProvider : Function0<Any?> {
    /**
     * FALSE is returned boxed because the Function0<Any?> signature returns an object, not a
     * primitive Boolean.
     */
    override fun invoke(): Any? = java.lang.Boolean.FALSE
}
