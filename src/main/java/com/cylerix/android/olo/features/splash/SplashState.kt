/*
 * Lists the splash screen states, and SelectedLocation is the only state declared.
 */
package com.cylerix.android.olo.features.splash

sealed class SplashState {
    object SelectedLocation : SplashState()

}
