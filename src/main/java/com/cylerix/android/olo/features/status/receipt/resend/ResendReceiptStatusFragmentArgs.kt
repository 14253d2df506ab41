/*
 * Holds the resend screen's typed navigation arguments. fromBundle reads email, merchantId and
 * orderId from a Bundle and throws IllegalArgumentException if any is absent or null. So every
 * instance it returns holds three non-null strings.
 */
package com.cylerix.android.olo.features.status.receipt.resend

import android.os.Bundle
import androidx.navigation.NavArgs

data class ResendReceiptStatusFragmentArgs(
    val email: String,
    val merchantId: String,
    val orderId: String
) : NavArgs {

    companion object {
        @Suppress("unused", "DuplicatedCode", "LocalVariableName", "StaticFieldLeak")
        @JvmStatic
        fun fromBundle(bundle: Bundle): ResendReceiptStatusFragmentArgs {
            bundle.setClassLoader(ResendReceiptStatusFragmentArgs::class.java.classLoader)
            val __email : String?
            if (bundle.containsKey("email")) {
                __email = bundle.getString("email")
                // A key that is present but holds null gets a different message from a missing
                // key.
                if (__email == null) {
                    throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
            }
            // The order whose receipt is resent: both are required like the email.
            val __merchantId = requireNotNull(bundle.getString("merchantId")) { "Required argument \"merchantId\" is missing" }
            // requireNotNull throws IllegalArgumentException for both a missing key and a null
            // value, with one message for both.
            val __orderId = requireNotNull(bundle.getString("orderId")) { "Required argument \"orderId\" is missing" }
            // The arguments are passed in constructor order: email, merchantId, orderId.
            return ResendReceiptStatusFragmentArgs(__email, __merchantId, __orderId)
        }
    }
}
