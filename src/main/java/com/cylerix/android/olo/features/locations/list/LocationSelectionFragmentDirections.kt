/*
 * Describes a single navigation action to the location details destination, carrying an order type
 * filter, a merchant id and an optional delivery address and user location. getArguments packs
 * these four values into a Bundle under fixed keys. For each object argument it picks Parcelable
 * or Serializable storage by checking the declared class, and throws if the class implements
 * neither. equals, hashCode and toString compare, hash and print all four fields by value.
 */
package com.cylerix.android.olo.features.locations.list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.cylerix.android.olo.features.locations.details.OrderTypeFilter
import com.cylerix.mobile.android.R
import com.cylerix.mobile.domain.customer.Address
import com.cylerix.mobile.domain.geo.GeoPoint
import java.io.Serializable

/**
 * The private constructor means no instance is ever created; the class only scopes the nested
 * action type.
 */
class LocationSelectionFragmentDirections private constructor() {
  data class GoToLocationDetails(
    val orderTypeFilter: OrderTypeFilter,
    val merchantId: String,
    val deliveryAddress: Address?,
    val userGeoPoint: GeoPoint?,
  ) : NavDirections {
    /**
     * Identifies which navigation action this object triggers.
     */
    override fun getActionId(): Int = R.id.goToLocationDetails

    @Suppress("CyclomaticComplexMethod", "UNCHECKED_CAST", "DuplicatedCode")
    override fun getArguments(): Bundle
      {
        val result = Bundle()
        // The test is on the declared class, not the runtime value, so the branch is the same on
        // every call. Parcelable is tested first, so a type implementing both interfaces is stored
        // as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(OrderTypeFilter::class.java)) {
          result.putParcelable("orderTypeFilter", this.orderTypeFilter as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OrderTypeFilter::class.java)) {
          result.putSerializable("orderTypeFilter", this.orderTypeFilter as Serializable)
        } else {
          // Kotlin enum classes are Serializable, so an enum type takes the Serializable branch
          // and never reaches this throw.
          throw UnsupportedOperationException(OrderTypeFilter::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("merchantId", this.merchantId)
        if (Parcelable::class.java.isAssignableFrom(Address::class.java)) {
          // The nullable cast lets a null deliveryAddress through, so the key is written with a
          // null value rather than omitted.
          result.putParcelable("deliveryAddress", this.deliveryAddress as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Address::class.java)) {
          result.putSerializable("deliveryAddress", this.deliveryAddress as Serializable?)
        } else {
          throw UnsupportedOperationException(Address::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(GeoPoint::class.java)) {
          result.putParcelable("userGeoPoint", this.userGeoPoint as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(GeoPoint::class.java)) {
          result.putSerializable("userGeoPoint", this.userGeoPoint as Serializable?)
        } else {
          throw UnsupportedOperationException(GeoPoint::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is GoToLocationDetails) return false
      if (orderTypeFilter != other.orderTypeFilter) return false
      if (merchantId != other.merchantId) return false
      if (deliveryAddress != other.deliveryAddress) return false
      if (userGeoPoint != other.userGeoPoint) return false
      return true
    }

    override fun hashCode(): Int {
      // Fields are combined with a multiplier of 31, and a null optional field contributes 0. With
      // both optional fields null the result is ((f*31 + m)*31)*31, where f and m are the filter
      // and merchant id hashes; Int overflow simply wraps.
      var result = orderTypeFilter.hashCode()
      result = 31 * result + merchantId.hashCode()
      result = 31 * result + (deliveryAddress?.hashCode() ?: 0)
      result = 31 * result + (userGeoPoint?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "GoToLocationDetails(orderTypeFilter=$orderTypeFilter, merchantId=$merchantId, deliveryAddress=$deliveryAddress, userGeoPoint=$userGeoPoint)"
  }
}
