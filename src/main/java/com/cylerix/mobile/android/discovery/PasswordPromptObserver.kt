/*
 * Mirrors the observed flag onto the password prompt view's visibility: true shows it, false hides
 * it.
 */
package com.cylerix.mobile.android.discovery

import androidx.core.view.isVisible
import androidx.lifecycle.Observer

internal class PasswordPromptObserver(private val fragment: DiscoveryMapFragment) :
    Observer<Boolean> {

    override fun onChanged(isPasswordPromptShown: Boolean) {
        fragment.binding.passwordPromptView.isVisible = isPasswordPromptShown
    }
}
