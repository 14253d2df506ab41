/*
 * Holds the two splash outcomes: a loaded Success, whose fields each drive one part of the screen,
 * or a single Error object carrying no data.
 */
package com.cylerix.android.olo.features.splash

import com.cylerix.android.util.text.TextContainer

sealed class SplashViewState {
    data class Success(
        val name: String,
        val backgroundUrl: String?,
        val logoUrl: String,
        val maxOrderDisclaimerText: TextContainer,
        val loginButtonVisible: Boolean,
        val progressVisible: Boolean,
        val locationsButtonVisible: Boolean,
        val oloAvailable: Boolean,
    ) : SplashViewState()

    object Error : SplashViewState()
}
