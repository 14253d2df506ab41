/*
 * Builds the checkout summary's navigation arguments from a Bundle, requiring an order type plus
 * delivery and pickup availability flags. fromBundle checks that each key is present, rejects a
 * null order type and throws IllegalArgumentException for any missing key, so the fragment never
 * sees a partial set.
 */
package com.cylerix.android.olo.features.checkout.summary

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.cylerix.mobile.domain.order.OrderType
import java.io.Serializable

data class CheckoutSummaryFragmentArgs(
    val orderType: OrderType,
    val deliveryAvailable: Boolean,
    val pickupAvailable: Boolean,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CheckoutSummaryFragmentArgs {
            // Sets the class loader so the order type value can be read back from the bundle.
            bundle.classLoader = CheckoutSummaryFragmentArgs::class.java.classLoader

            if (!bundle.containsKey("orderType")) {
                throw IllegalArgumentException("Required argument \"orderType\" is missing and does not have an android:defaultValue")
            }
            // Kotlin enums extend java.lang.Enum, which implements Serializable, so this check
            // passes for an enum OrderType.
            if (!Parcelable::class.java.isAssignableFrom(OrderType::class.java) &&
                !Serializable::class.java.isAssignableFrom(OrderType::class.java)
            ) {
                throw UnsupportedOperationException("${OrderType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }

            // A key that is present but holds null is rejected here rather than passed on.
            val orderType = bundle.get("orderType") as OrderType?
                ?: throw IllegalArgumentException("Argument \"orderType\" is marked as non-null but was passed a null value.")

            // The key must exist; for example, a bundle with orderType and deliveryAvailable but
            // no pickupAvailable passes this check and then throws at the pickup check below.
            val deliveryAvailable = bundle.containsKey("deliveryAvailable").let { hasDelivery ->
                if (hasDelivery) {
                    bundle.getBoolean("deliveryAvailable")
                } else {
                    throw IllegalArgumentException("Required argument \"deliveryAvailable\" is missing and does not have an android:defaultValue")
                }
            }

            val pickupAvailable = bundle.containsKey("pickupAvailable").let { hasPickup ->
                if (hasPickup) {
                    bundle.getBoolean("pickupAvailable")
                } else {
                    throw IllegalArgumentException("Required argument \"pickupAvailable\" is missing and does not have an android:defaultValue")
                }
            }

            return CheckoutSummaryFragmentArgs(
                orderType,
                deliveryAvailable,
                pickupAvailable
            )
        }
    }
}
