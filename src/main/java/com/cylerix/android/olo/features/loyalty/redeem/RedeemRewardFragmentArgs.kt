/*
 * Holds the redeem reward screen's three required arguments and rebuilds them from a Bundle,
 * rejecting any bundle that lacks a needed key or carries a null reward name.
 */
package com.cylerix.android.olo.features.loyalty.redeem

import android.os.Bundle
import androidx.navigation.NavArgs

data class RedeemRewardFragmentArgs(
    val requiredSpots: Int,
    val rewardName: String,
    val rewardId: Int
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RedeemRewardFragmentArgs {
            // Sets the class loader before reading, so values unmarshalled from the bundle resolve
            // with this class's loader.
            bundle.setClassLoader(RedeemRewardFragmentArgs::class.java.classLoader)
            val __requiredSpots : Int
            // containsKey is checked first because getInt returns 0 for an absent key, which would
            // hide a missing argument.
            if (bundle.containsKey("requiredSpots")) {
                __requiredSpots = bundle.getInt("requiredSpots")
            } else {
                throw IllegalArgumentException(
                    "Required argument \"requiredSpots\" is missing and does not have an android:defaultValue"
                )
            }
            val __rewardName : String?
            if (bundle.containsKey("rewardName")) {
                __rewardName = bundle.getString("rewardName")
                // A key can be present with a null value, and that is rejected too, since
                // rewardName is non-null.
                if (__rewardName == null) {
                    throw IllegalArgumentException("Argument \"rewardName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException(
                    "Required argument \"rewardName\" is missing and does not have an android:defaultValue"
                )
            }
            val __rewardId : Int
            if (bundle.containsKey("rewardId")) {
                __rewardId = bundle.getInt("rewardId")
            } else {
                throw IllegalArgumentException(
                  "Required argument \"rewardId\" is missing and does not have an android:defaultValue"
               )
            }
            return RedeemRewardFragmentArgs(__requiredSpots, __rewardName, __rewardId)
        }
    }
}
