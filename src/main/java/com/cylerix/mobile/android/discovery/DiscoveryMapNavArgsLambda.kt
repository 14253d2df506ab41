/*
 * Supplies the fragment's arguments Bundle on demand and throws IllegalStateException when the
 * fragment has none.
 */
package com.cylerix.mobile.android.discovery

import android.os.Bundle

import androidx.fragment.app.Fragment

internal class DiscoveryMapNavArgsLambda(
    private val fragment: Fragment
) : Function0<Bundle> {

    override fun invoke(): Bundle {
        return fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
