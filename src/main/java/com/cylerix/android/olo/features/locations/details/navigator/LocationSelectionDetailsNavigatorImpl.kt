/*
 * Routes the details screen's navigation. Calls to StartOrderNavigator are forwarded to the
 * injected instance through Kotlin's `by` delegation, except goToDeliveryDetails, which is
 * overridden here. That override packs the DELIVERY order type and the merchant group's delivery
 * and pickup flags into a Bundle, then navigates to the order-details destination.
 */
package com.cylerix.android.olo.features.locations.details.navigator

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import com.cylerix.android.olo.features.locations.common.startorder.navigator.StartOrderNavigator
import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.views.message.DialogMessagePresenter
import com.cylerix.mobile.domain.merchant.MerchantGroup
import com.cylerix.mobile.domain.order.OrderType
import java.io.Serializable

class LocationSelectionDetailsNavigatorImpl(
    private val navController: NavController,
    fragmentManager: FragmentManager,
    private val dialogMessagePresenter: DialogMessagePresenter,
    startOrderNavigator: StartOrderNavigator
) : LocationSelectionDetailsNavigator, StartOrderNavigator by startOrderNavigator {

    /**
     * Because of the override, the delegate's version of this method is never called on this
     * class.
     */
    override fun goToDeliveryDetails(merchantGroup: MerchantGroup) {
        val orderType = OrderType.DELIVERY
        val bundle = Bundle()
        // The check looks at OrderType's class, so once a branch is chosen its cast matches that
        // branch's interface.
        if (Parcelable::class.java.isAssignableFrom(OrderType::class.java)) {
            bundle.putParcelable("orderType", orderType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OrderType::class.java)) {
            bundle.putSerializable("orderType", orderType as Serializable)
        } else {
            throw UnsupportedOperationException(OrderType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        bundle.putBoolean("deliveryAvailable", merchantGroup.hasDelivery)
        bundle.putBoolean("pickupAvailable", merchantGroup.hasPickup)
        // Passing null NavOptions leaves whatever options the goToOrderDetails action defines in
        // effect.
        navController.navigate(R.id.goToOrderDetails, bundle, null)
    }
}
