/*
 * Reads the order status screen's one required argument, the order id, out of a navigation Bundle,
 * and stops with an exception when it is absent or null.
 */
package com.cylerix.android.olo.features.status

import android.os.Bundle
import androidx.navigation.NavArgs

data class OrderStatusFragmentArgs(
    val orderId: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderStatusFragmentArgs {
            // Sets the bundle's class loader to this app's loader before the values are read.
            bundle.setClassLoader(OrderStatusFragmentArgs::class.java.classLoader)
            // The order id has no default, so a missing key and a null value both throw
            // IllegalArgumentException.
            val orderId: String?
            if (bundle.containsKey("orderId")) {
                orderId = bundle.getString("orderId")
                if (orderId == null) {
                    throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
            }
            // Reached only with a non-null id.
            return OrderStatusFragmentArgs(orderId)
        }
    }
}
