/*
 * Updates the posted Success state when the session changes, so that the login button shows only
 * when the new session is null. If the screen is in Error or has not loaded yet, nothing changes;
 * every other field is copied unchanged.
 */
package com.cylerix.android.olo.features.splash

import com.cylerix.mobile.domain.session.Session
import timber.log.Timber

internal fun SplashViewModel.onSessionChanged(session: Session?) {
    Timber.d("Session changed, hasSession=${sessionRepository.hasSession()}")

    val viewState = _viewState.value as? SplashViewState.Success ?: return

    _viewState.value = SplashViewState.Success(
        loginButtonVisible = session == null,
        name = viewState.name,
        backgroundUrl = viewState.backgroundUrl,
        logoUrl = viewState.logoUrl,
        maxOrderDisclaimerText = viewState.maxOrderDisclaimerText,
        progressVisible = viewState.progressVisible,
        locationsButtonVisible = viewState.locationsButtonVisible,
        oloAvailable = viewState.oloAvailable
    )
}
