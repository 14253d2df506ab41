/*
 * Carries out navigation out of the splash screen on one NavController. Each goTo method fires one
 * action id, and the location routes build their arguments from the merchant id and the group's
 * delivery and pickup flags. The gift card route also registers a result listener, and
 * enterTransitionFragment is used only in that registration.
 */
package com.cylerix.android.olo.features.splash.navigator

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.navOptions
import com.cylerix.android.extensions.addOnResultListener
import com.cylerix.android.olo.features.splash.SplashFragmentDirections
import com.cylerix.mobile.android.R
import com.cylerix.mobile.domain.merchant.MerchantGroup

/**
 * Action ids are resolved from the controller's current destination, so this controller must be
 * the one showing the splash.
 */
class SplashNavigatorImpl(
    private val navController: NavController,
    private val enterTransitionFragment: Fragment
) : SplashNavigator {

    override fun goToSignInOptionSelection() {
        // Fires the action without arguments.
        navController.navigate(R.id.goToSignInOptionSelection)
    }

    override fun goToLocationSelection(merchantId: String, merchantGroup: MerchantGroup) {
        // No nav options are given, so the splash stays on the back stack and back returns to it;
        // the same holds for goToOrderNow.
        navController.navigate(locationSelection(merchantId, merchantGroup, isOrderNow = false))
    }

    override fun goToOrderNow(merchantId: String, merchantGroup: MerchantGroup) {
        navController.navigate(locationSelection(merchantId, merchantGroup, isOrderNow = true))
    }

    override fun goToPreselectedLocation(merchantId: String, merchantGroup: MerchantGroup) {
        // Started from the consumer app: the location screen replaces the splash and is the top
        // level, so going back leaves ordering instead of coming back here.
        navController.navigate(
            R.id.goToLocationSelection,
            SplashFragmentDirections.GoToLocationSelection(
                isStartedFromConsumerApp = true,
                isOrderNow = false,
                merchantId = merchantId,
                deliveryAvailable = merchantGroup.hasDelivery,
                pickupAvailable = merchantGroup.hasPickup
            ).arguments,
            navOptions {
                // inclusive also removes the splash entry itself, not only what sits above it.
                popUpTo(R.id.splash) {
                    inclusive = true
                }
            }
        )
    }

    override fun goToBuyEGiftCardFragment(organizationId: String, merchantId: String, sessionChangeFlow: () -> Unit) {
        // run makes navigate and the listener registration use the same controller.
        navController.run {
            // navigate must come before the registration below, which targets the entry this call
            // makes current.
            navigate(
                R.id.goToBuyEGiftCardFragment,
                Bundle().apply {
                    // These keys must match the argument names declared for the gift card destination.
                    putString("orgId", organizationId)
                    putString("merchantId", merchantId)
                }
            )
            // Registered on the gift card entry, where BuyEGiftCardNavigatorImpl sets the result
            // before navigating up.
            addOnResultListener<Boolean>(
                "KEY_GIFT_CARD_PURCHASE_COMPLETED_RESULT",
                enterTransitionFragment
            ) { purchaseCompleted ->
                if (purchaseCompleted) sessionChangeFlow()
            }
        }
    }

    /**
     * For a group with hasDelivery true and hasPickup false, this gives deliveryAvailable = true
     * and pickupAvailable = false, with isStartedFromConsumerApp always false.
     */
    private fun locationSelection(merchantId: String, merchantGroup: MerchantGroup, isOrderNow: Boolean) =
        SplashFragmentDirections.GoToLocationSelection(
            isStartedFromConsumerApp = false,
            isOrderNow = isOrderNow,
            merchantId = merchantId,
            deliveryAvailable = merchantGroup.hasDelivery,
            pickupAvailable = merchantGroup.hasPickup
        )
}
