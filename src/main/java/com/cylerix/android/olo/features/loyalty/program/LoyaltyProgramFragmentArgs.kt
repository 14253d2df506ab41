/*
 * Rebuilds the fragment's navigation arguments from a Bundle. headerType is required and must be
 * non-null, or an exception is thrown, while earnedSpots is optional.
 */
package com.cylerix.android.olo.features.loyalty.program

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class LoyaltyProgramFragmentArgs(
    val headerType: LoyaltyProgramHeaderType,
    val earnedSpots: Int,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoyaltyProgramFragmentArgs {
            // Sets the class loader so the stored enum value can be unmarshalled with the app's
            // classes.
            bundle.classLoader = LoyaltyProgramFragmentArgs::class.java.classLoader
            val headerType: LoyaltyProgramHeaderType?
            if (bundle.containsKey("headerType")) {
                // Java enums are Serializable, so for LoyaltyProgramHeaderType this check passes
                // and the UnsupportedOperationException branch isn't reached.
                if (Parcelable::class.java.isAssignableFrom(LoyaltyProgramHeaderType::class.java) ||
                    Serializable::class.java.isAssignableFrom(LoyaltyProgramHeaderType::class.java)
                ) {
                    headerType = bundle.get("headerType") as LoyaltyProgramHeaderType?
                        ?: throw IllegalArgumentException("Argument \"headerType\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(
                        LoyaltyProgramHeaderType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"headerType\" is missing and does not have an android:defaultValue")
            }
            // A missing key yields -1, so a bundle holding only headerType gives earnedSpots = -1.
            val earnedSpots = bundle.getInt("earnedSpots", -1)
            return LoyaltyProgramFragmentArgs(headerType, earnedSpots)
        }
    }
}
