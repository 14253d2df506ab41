/*
 * Holds the three navigation arguments of the order-type screen and rebuilds them from a Bundle.
 * fromBundle requires every key to be present and throws IllegalArgumentException for a missing
 * key or a null orderType. Callers therefore get either a complete object or an exception.
 */
package com.cylerix.android.olo.features.ordertype

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.cylerix.mobile.domain.order.OrderType
import java.io.Serializable

data class OrderTypeSelectionFragmentArgs(
  val orderType: OrderType,
  val deliveryAvailable: Boolean ,
  val pickupAvailable: Boolean 
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OrderTypeSelectionFragmentArgs {
      // Sets the class loader so Parcelable or Serializable values can be unmarshalled with this
      // app's classes.
      bundle.setClassLoader(OrderTypeSelectionFragmentArgs::class.java.classLoader)
      val __orderType : OrderType?
      if (bundle.containsKey("orderType")) {
        // A runtime check on OrderType's type. An enum is always Serializable, and OrderType's
        // ordinal is used elsewhere, so this branch is taken.
        if (Parcelable::class.java.isAssignableFrom(OrderType::class.java) ||
            Serializable::class.java.isAssignableFrom(OrderType::class.java)) {
          __orderType = bundle.get("orderType") as OrderType?
        } else {
          throw UnsupportedOperationException(OrderType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__orderType == null) {
          throw IllegalArgumentException("Argument \"orderType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"orderType\" is missing and does not have an android:defaultValue")
      }
      val __deliveryAvailable : Boolean
      if (bundle.containsKey("deliveryAvailable")) {
        // containsKey is checked first because getBoolean returns false for an absent key, which
        // would hide a missing argument.
        __deliveryAvailable = bundle.getBoolean("deliveryAvailable")
      } else {
        throw IllegalArgumentException("Required argument \"deliveryAvailable\" is missing and does not have an android:defaultValue")
      }
      val __pickupAvailable : Boolean
      if (bundle.containsKey("pickupAvailable")) {
        __pickupAvailable = bundle.getBoolean("pickupAvailable")
      } else {
        throw IllegalArgumentException("Required argument \"pickupAvailable\" is missing and does not have an android:defaultValue")
      }
      return OrderTypeSelectionFragmentArgs(__orderType, __deliveryAvailable, __pickupAvailable)
    }
  }
}
