/*
 * Fetches a SoftKeyboardController from Koin on each call, passing the fragment's view as
 * parameter; requireView() throws if the fragment has no view.
 */
package com.cylerix.mobile.android.discovery

import com.cylerix.mobile.android.views.keyboard.SoftKeyboardController
import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf

internal class SoftKeyboardControllerFactory(
    private val fragment: DiscoveryMapFragment
) : () -> SoftKeyboardController? {

    override fun invoke(): SoftKeyboardController? {
        return fragment.get<SoftKeyboardController> { parametersOf(fragment.requireView()) }
    }
}
