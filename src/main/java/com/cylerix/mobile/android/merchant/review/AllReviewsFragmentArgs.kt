/*
 * Carries the merchantId navigation argument for AllReviewsFragment and reads it back from a
 * Bundle in fromBundle.
 */
package com.cylerix.mobile.android.merchant.review

import android.os.Bundle
import androidx.navigation.NavArgs

data class AllReviewsFragmentArgs(
    val merchantId: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AllReviewsFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read.
            bundle.classLoader = AllReviewsFragmentArgs::class.java.classLoader
            val __merchantId : String?
            if (bundle.containsKey("merchantId")) {
                __merchantId = bundle.getString("merchantId")
                if (__merchantId == null) {
                    throw IllegalArgumentException("Argument \"merchantId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"merchantId\" is missing and does not have an android:defaultValue")
            }
            return AllReviewsFragmentArgs(__merchantId)
        }
    }
}
