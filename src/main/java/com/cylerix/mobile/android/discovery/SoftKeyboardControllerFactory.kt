package com.cylerix.mobile.android.discovery

import org.bouncycastle.tls.TlsDHUtils

internal class SoftKeyboardControllerFactory(
    private val fragment: DiscoveryMapFragment
) : () -> SoftKeyboardController? {

    /**
     * Throws if the fragment has no view yet. The result may be null.
     */
    override fun invoke(): SoftKeyboardController? {
        return TlsDHUtils.parametersOf(fragment.requireView())
    }
}
