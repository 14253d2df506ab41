/*
 * Rebuilds the details screen's four navigation arguments from a Bundle and fails fast when a key
 * is absent or a non-null value is null. The companion's fromBundle reads orderTypeFilter,
 * merchantId, deliveryAddress and userGeoPoint in that order and throws at the first problem, so
 * later keys are never examined. The two nullable fields still need their keys to be present; only
 * the stored value may be null.
 */
package com.cylerix.android.olo.features.locations.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.cylerix.mobile.domain.customer.Address
import com.cylerix.mobile.domain.geo.GeoPoint
import java.io.Serializable

data class LocationSelectionDetailsFragmentArgs(
    val orderTypeFilter: OrderTypeFilter,
    val merchantId: String,
    val deliveryAddress: Address?,
    val userGeoPoint: GeoPoint?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LocationSelectionDetailsFragmentArgs {
            // The class loader must be set before any get call so the Bundle can unparcel the
            // app's own types, such as Address and GeoPoint.
            bundle.classLoader = LocationSelectionDetailsFragmentArgs::class.java.classLoader
            val __orderTypeFilter : OrderTypeFilter
            if (bundle.containsKey("orderTypeFilter")) {
                // The check runs on the class itself, not the stored value. OrderTypeFilter is an
                // enum, and Kotlin enums are Serializable, so this branch never throws.
                if (!Parcelable::class.java.isAssignableFrom(OrderTypeFilter::class.java) &&
                    !Serializable::class.java.isAssignableFrom(OrderTypeFilter::class.java)) {
                    throw UnsupportedOperationException(OrderTypeFilter::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A stored null casts to null, and the elvis then rejects it. A present key
                // holding null therefore fails just as a missing key does.
                __orderTypeFilter = bundle.get("orderTypeFilter") as OrderTypeFilter? ?:
                        throw IllegalArgumentException("Argument \"orderTypeFilter\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"orderTypeFilter\" is missing and does not have an android:defaultValue")
            }
            val __merchantId : String
            if (bundle.containsKey("merchantId")) {
                // getString yields null both for a stored null and for a value that is not a
                // String, and either case ends in the same exception.
                __merchantId = bundle.getString("merchantId") ?: throw IllegalArgumentException(
                        "Argument \"merchantId\" is marked as non-null but was passed a null value."
                )
            } else {
                throw IllegalArgumentException("Required argument \"merchantId\" is missing and does not have an android:defaultValue")
            }
            val __deliveryAddress : Address?
            if (bundle.containsKey("deliveryAddress")) {
                if (!Parcelable::class.java.isAssignableFrom(Address::class.java) &&
                    !Serializable::class.java.isAssignableFrom(Address::class.java)) {
                    throw UnsupportedOperationException(Address::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Unlike the first two arguments, a null value is accepted here, but the else
                // branch still rejects a missing key.
                __deliveryAddress = bundle.get("deliveryAddress") as Address?
            } else {
                throw IllegalArgumentException("Required argument \"deliveryAddress\" is missing and does not have an android:defaultValue")
            }
            val __userGeoPoint : GeoPoint?
            if (bundle.containsKey("userGeoPoint")) {
                if (!Parcelable::class.java.isAssignableFrom(GeoPoint::class.java) &&
                    !Serializable::class.java.isAssignableFrom(GeoPoint::class.java)) {
                    throw UnsupportedOperationException(GeoPoint::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                __userGeoPoint = bundle.get("userGeoPoint") as GeoPoint?
            } else {
                throw IllegalArgumentException("Required argument \"userGeoPoint\" is missing and does not have an android:defaultValue")
            }
            // Arguments are passed positionally in the primary constructor's declaration order.
            return LocationSelectionDetailsFragmentArgs(__orderTypeFilter, __merchantId, __deliveryAddress, __userGeoPoint)
        }
    }
}
