/*
 * Rebuilds the fragment's two required string arguments from a Bundle and fails fast if either is
 * missing or null.
 */
package com.cylerix.android.olo.features.buyegiftcard

import android.os.Bundle
import androidx.navigation.NavArgs

data class BuyEGiftCardFragmentArgs(
    val orgId: String,
    val merchantId: String,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BuyEGiftCardFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any values are read
            // from it.
            bundle.setClassLoader(BuyEGiftCardFragmentArgs::class.java.classLoader)
            val __orgId : String?
            if (bundle.containsKey("orgId")) {
                __orgId = bundle.getString("orgId")
                if (__orgId == null) {
                    throw IllegalArgumentException("Argument \"orgId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orgId\" is missing and does" +
                        " not have an android:defaultValue")
            }
            val __eGiftMerchantId : String?
            if (bundle.containsKey("merchantId")) {
                __eGiftMerchantId = bundle.getString("merchantId")
                if (__eGiftMerchantId == null) {
                    throw IllegalArgumentException("Argument \"merchantId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"merchantId\" is missing and does" +
                        " not have an android:defaultValue")
            }
            // Both values are known to be non-null here, because every other path has already
            // thrown IllegalArgumentException.
            return BuyEGiftCardFragmentArgs(__orgId, __eGiftMerchantId)
        }
    }
}
