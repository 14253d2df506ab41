/*
 * Shows the no-internet view when the observed flag is true and hides it when false.
 */
package com.cylerix.mobile.android.discovery

import androidx.core.view.isVisible
import androidx.lifecycle.Observer

internal class NoInternetPromptObserver(private val fragment: DiscoveryMapFragment) :
    Observer<Boolean> {

    override fun onChanged(isNoInternetShown: Boolean) {
        fragment.binding.noInternetView.isVisible = isNoInternetShown
    }
}
