/*
 * Returns the fragment's arguments Bundle on each call, and throws IllegalStateException when the
 * fragment has no arguments set.
 */
package com.cylerix.android.olo.features.locations.list

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0

class FragmentArgumentsProvider(private val fragment: Fragment) : Function0<Bundle> {
    override fun invoke(): Bundle {
        return fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
