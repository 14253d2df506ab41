/*
 * Holds the one required rewardTitle argument for the confirmation screen, read from a navigation
 * Bundle with strict checks. Equality, hashing and text form depend only on that field.
 */
package com.cylerix.android.olo.features.loyalty.confirmation

import android.os.Bundle
import androidx.navigation.NavArgs

class RewardRedeemedConfirmationFragmentArgs(

    val rewardTitle: String

) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RewardRedeemedConfirmationFragmentArgs {
            // The class loader is set before any read so the Bundle unparcels with this class's
            // loader.
            bundle.setClassLoader(RewardRedeemedConfirmationFragmentArgs::class.java.classLoader)
            val __rewardTitle : String?
            if (bundle.containsKey("rewardTitle")) {
                __rewardTitle = bundle.getString("rewardTitle")
                if (__rewardTitle == null) {
                    throw IllegalArgumentException("Argument \"rewardTitle\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"rewardTitle\" is missing and does not have an android:defaultValue")
            }
            return RewardRedeemedConfirmationFragmentArgs(__rewardTitle)
        }
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RewardRedeemedConfirmationFragmentArgs) return false

        if (rewardTitle != other.rewardTitle) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash comes only from rewardTitle, matching equals, which compares only that field.
        var result = rewardTitle.hashCode()
        return result
    }

    override fun toString(): String {
        return "RewardRedeemedConfirmationFragmentArgs(rewardTitle=$rewardTitle)"
    }
}
