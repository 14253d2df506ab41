/*
 * Builds the location selection screen's navigation arguments from a Bundle. Each of the five keys
 * is required, and a missing key or a null merchant id throws IllegalArgumentException.
 */
package com.cylerix.android.olo.features.locations.list

import android.os.Bundle
import androidx.navigation.NavArgs

@Suppress("NewApi")
data class LocationSelectionFragmentArgs(
    val isStartedFromConsumerApp: Boolean,
    val isOrderNow: Boolean,
    val merchantId: String,
    val deliveryAvailable: Boolean,
    val pickupAvailable: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LocationSelectionFragmentArgs {
            // The class loader is set before any read so the bundle unparcels with this app's
            // classes.
            bundle.setClassLoader(LocationSelectionFragmentArgs::class.java.classLoader)
            // Boolean keys are checked with containsKey first because getBoolean would quietly
            // return false for a missing key.
            val isStartedFromConsumerApp = if (bundle.containsKey("isStartedFromConsumerApp")) {
                bundle.getBoolean("isStartedFromConsumerApp")
            } else {
                throw IllegalArgumentException("Required argument \"isStartedFromConsumerApp\" is missing and does not have an android:defaultValue")
            }
            val isOrderNow = if (bundle.containsKey("isOrderNow")) {
                bundle.getBoolean("isOrderNow")
            } else {
                throw IllegalArgumentException("Required argument \"isOrderNow\" is missing and does not have an android:defaultValue")
            }
            // The merchant id needs two checks: the key must exist and its value must be non-null.
            // For example, a bundle that maps merchantId to null passes containsKey but fails the
            // null check.
            val merchantId = if (bundle.containsKey("merchantId")) {
                val merchantId1 = bundle.getString("merchantId")
                        ?: throw IllegalArgumentException("Argument \"merchantId\" is marked as non-null but was passed a null value.")
                merchantId1
            } else {
                throw IllegalArgumentException("Required argument \"merchantId\" is missing and does not have an android:defaultValue")
            }
            val deliveryAvailable = if (bundle.containsKey("deliveryAvailable")) {
                bundle.getBoolean("deliveryAvailable")
            } else {
                throw IllegalArgumentException("Required argument \"deliveryAvailable\" is missing and does not have an android:defaultValue")
            }
            val pickupAvailable = if (bundle.containsKey("pickupAvailable")) {
                bundle.getBoolean("pickupAvailable")
            } else {
                throw IllegalArgumentException("Required argument \"pickupAvailable\" is missing and does not have an android:defaultValue")
            }
            // Reached only when all five reads succeed; the first missing key throws, so no
            // partial object is built.
            return LocationSelectionFragmentArgs(isStartedFromConsumerApp, isOrderNow, merchantId, deliveryAvailable, pickupAvailable)
        }
    }
}
