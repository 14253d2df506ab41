/*
 * Reads this screen's navigation arguments from a Bundle. The single orderId string is required
 * and must not be null.
 */
package com.cylerix.android.olo.features.order.history.details

import android.os.Bundle
import androidx.navigation.NavArgs

data class OrderHistoryDetailsFragmentArgs(

    val orderId: String
) : NavArgs {
    @Suppress("unchecked_cast")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderHistoryDetailsFragmentArgs {
            // The class loader is set so that values stored in the bundle can be read back through
            // this class's loader.
            bundle.setClassLoader(OrderHistoryDetailsFragmentArgs::class.java.classLoader)
            val __orderId : String?
            if (bundle.containsKey("orderId")) {
                __orderId = bundle.getString("orderId")
                if (__orderId == null) {
                    throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
            }
            return OrderHistoryDetailsFragmentArgs(__orderId)
        }
    }
}
