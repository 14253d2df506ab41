/*
 * Holds the one required navigation argument for the pickup-location picker and rebuilds it from a
 * Bundle, so the merchant id is non-null once an instance exists.
 */
package com.cylerix.android.olo.features.ordertype.pickup

import android.os.Bundle
import androidx.navigation.NavArgs

data class SelectMerchantLocationForPickupFragmentArgs(
    val suggestedMerchantId: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectMerchantLocationForPickupFragmentArgs {
            bundle.classLoader = SelectMerchantLocationForPickupFragmentArgs::class.java.classLoader
            // A missing key and a key mapped to null both throw IllegalArgumentException; there is
            // no default value.
            val merchantId = if (bundle.containsKey("suggestedMerchantId")) {
                bundle.getString("suggestedMerchantId")
                    ?: throw IllegalArgumentException("Argument \"suggestedMerchantId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"suggestedMerchantId\" is missing and does not have an android:defaultValue")
            }
            return SelectMerchantLocationForPickupFragmentArgs(merchantId)
        }
    }

}
