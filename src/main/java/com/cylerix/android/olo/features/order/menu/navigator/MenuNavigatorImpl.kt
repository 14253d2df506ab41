/*
 * Carries out each MenuNavigator action by building a Bundle of named arguments and navigating a
 * NavController by action id with no extra options. Merchant messages go to a
 * DialogMessagePresenter instead. Order and header types are stored as Parcelable or Serializable,
 * depending on what their class implements at runtime.
 */
package com.cylerix.android.olo.features.order.menu.navigator

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavController
import com.cylerix.android.olo.features.loyalty.program.LoyaltyProgramHeaderType
import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.views.message.DialogMessagePresenter
import com.cylerix.mobile.domain.order.OrderType
import java.io.Serializable

internal class MenuNavigatorImpl(
    private val navController: NavController,
    private val dialogMessagePresenter: DialogMessagePresenter
) : MenuNavigator {

    override fun goToBag() {
        // The bag takes no arguments, so an empty Bundle is passed.
        navController.navigate(R.id.goToBag, Bundle(), null)
    }

    override fun goToLoyaltyDetails() {
        // From this entry point, loyalty details always open with the WELCOME header.
        val headerType = LoyaltyProgramHeaderType.WELCOME
        val args = Bundle()
        // The argument is stored in whichever form its type supports
        if (Parcelable::class.java.isAssignableFrom(LoyaltyProgramHeaderType::class.java)) {
            args.putParcelable("headerType", headerType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LoyaltyProgramHeaderType::class.java)) {
            args.putSerializable("headerType", headerType)
        }
        navController.navigate(R.id.goToLoyaltyProgram, args, null)
    }

    override fun goToOrderDetails(
        orderType: OrderType,
        deliveryAvailable: Boolean,
        pickupAvailable: Boolean
    ) {
        val args = Bundle()
        // Parcelable wins if the type implements both, and a type that implements neither throws
        // UnsupportedOperationException before any navigation happens.
        if (Parcelable::class.java.isAssignableFrom(OrderType::class.java)) {
            args.putParcelable("orderType", orderType as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(OrderType::class.java)) {
                throw UnsupportedOperationException(
                    OrderType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            args.putSerializable("orderType", orderType)
        }
        // Both availability flags are always sent, so each one arrives as an explicit true or
        // false.
        args.putBoolean("deliveryAvailable", deliveryAvailable)
        args.putBoolean("pickupAvailable", pickupAvailable)
        navController.navigate(R.id.goToOrderDetails, args, null)
    }

    override fun goToOrdersHistory(customerId: String, merchantId: String) {
        val args = Bundle()
        // Both ids are passed as given, and they cannot be null because the parameters are
        // non-null Kotlin strings.
        args.putString("customerId", customerId)
        args.putString("merchantId", merchantId)
        navController.navigate(R.id.goOrdersHistory, args, null)
    }

    override fun showMerchantMessage(orderType: OrderType, message: String) {
        // The when is used as an expression, so it must cover every OrderType, and a new order
        // type will not compile until it gets a title here.
        val title = when (orderType) {
            OrderType.DELIVERY -> R.string.delivery_notes
            OrderType.PICKUP -> R.string.pickup_notes
        }
        // Only a primary acknowledgement action is passed to the dialog.
        dialogMessagePresenter.showMessage(
            title = title,
            message = message,
            primaryAction = R.string.dialog_got_it
        )
    }
}
