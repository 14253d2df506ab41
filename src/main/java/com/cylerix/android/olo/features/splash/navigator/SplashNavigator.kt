package com.cylerix.android.olo.features.splash.navigator

import com.cylerix.mobile.domain.merchant.MerchantGroup

/**
 * Navigation out of the splash screen. The merchant group decides which order types the location
 * screens offer.
 */
interface SplashNavigator {
    fun goToSignInOptionSelection()
    fun goToLocationSelection(merchantId: String, merchantGroup: MerchantGroup)
    fun goToOrderNow(merchantId: String, merchantGroup: MerchantGroup)
    fun goToPreselectedLocation(merchantId: String, merchantGroup: MerchantGroup)

    /**
     * sessionChangeFlow runs when the gift card page reports a completed purchase.
     */
    fun goToBuyEGiftCardFragment(organizationId: String, merchantId: String, sessionChangeFlow: () -> Unit)
}
