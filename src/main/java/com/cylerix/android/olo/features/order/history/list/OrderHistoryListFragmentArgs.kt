/*
 * Rebuilds the order-history screen's two required string arguments from a Bundle, throwing
 * IllegalArgumentException when either key is missing or holds null.
 */
package com.cylerix.android.olo.features.order.history.list

import android.os.Bundle
import androidx.navigation.NavArgs

public data class OrderHistoryListFragmentArgs(
  public val customerId: String,
  public val merchantId: String
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): OrderHistoryListFragmentArgs {
      // Set before any read so the Bundle unpacks its values with this class's loader.
      bundle.setClassLoader(OrderHistoryListFragmentArgs::class.java.classLoader)
      val __customerId : String?
      if (bundle.containsKey("customerId")) {
        __customerId = bundle.getString("customerId")
        // A present key holding null is reported separately from a missing key.
        if (__customerId == null) {
          throw IllegalArgumentException("Argument \"customerId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"customerId\" is missing and does not have an android:defaultValue")
      }
      val __merchantId : String?
      if (bundle.containsKey("merchantId")) {
        __merchantId = bundle.getString("merchantId")
        if (__merchantId == null) {
          throw IllegalArgumentException("Argument \"merchantId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"merchantId\" is missing and does not have an android:defaultValue")
      }
      // Reaching here means both values passed their null checks, so they go in as non-null
      // Strings.
      return OrderHistoryListFragmentArgs(__customerId, __merchantId)
    }
  }
}
