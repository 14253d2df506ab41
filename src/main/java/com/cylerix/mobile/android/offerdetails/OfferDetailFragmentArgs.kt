/*
 * Rebuilds the offer detail screen's navigation arguments from a Bundle, requiring both an offerId
 * string and an OfferType. fromBundle checks each key in turn and throws IllegalArgumentException
 * when a key is absent or holds null, so a returned instance always carries two non-null values.
 */
package com.cylerix.mobile.android.offerdetails

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.cylerix.mobile.android.offerdetails.data.OfferType
import java.io.Serializable

data class OfferDetailFragmentArgs(
  val offerId: String,
  val offerType: OfferType
) : NavArgs {
    companion object {
        @Suppress("CyclomaticComplexMethod", "LongMethod")
        @JvmStatic
        fun fromBundle(bundle: Bundle): OfferDetailFragmentArgs {
            // Sets the bundle's class loader before any read so that a parcelled OfferType value
            // can be resolved when the bundle unpacks its contents.
            bundle.classLoader = OfferDetailFragmentArgs::class.java.classLoader
            val __offerId : String?
            if (bundle.containsKey("offerId")) {
                __offerId = bundle.getString("offerId")
                if (__offerId == null) {
                    throw IllegalArgumentException("Argument \"offerId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"offerId\" is missing and does not have an android:defaultValue")
            }
            val __offerType : com.cylerix.mobile.android.offerdetails.data.OfferType?
            if (bundle.containsKey("offerType")) {
                // OfferType is read with an untyped get and a cast, which only works for
                // Parcelable or Serializable types; Kotlin enums are Serializable, so an enum
                // passes this check.
                if (Parcelable::class.java.isAssignableFrom(OfferType::class.java) ||
                                Serializable::class.java.isAssignableFrom(OfferType::class.java)) {
                    __offerType = bundle.get("offerType") as OfferType?
                } else {
                    throw UnsupportedOperationException(OfferType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected just like a missing key, only
                // with a different message.
                if (__offerType == null) {
                    throw IllegalArgumentException("Argument \"offerType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"offerType\" is missing and does not have an android:defaultValue")
            }
            return OfferDetailFragmentArgs(__offerId, __offerType)
        }
    }
}
