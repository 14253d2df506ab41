/*
 * Returns a callback that reloads merchant data only when it is invoked.
 */
package com.cylerix.android.olo.features.splash

internal fun SplashViewModel.onBuyEGiftCardsClicked(): () -> Unit {
    return { loadMerchantInfo() }
}
