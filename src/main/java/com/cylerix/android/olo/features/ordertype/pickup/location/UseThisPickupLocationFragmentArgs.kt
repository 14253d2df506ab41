/*
 * Carries the arguments for the screen that confirms a pickup location: a suggested merchant id,
 * the ids of every candidate merchant, and the user's location, which may be null. fromBundle
 * rebuilds an instance from a Bundle. It reads the keys that
 * PickupDetailsNavigatorImpl.goToMerchantLocationSelection writes, and it throws if any key is
 * absent. equals, hashCode and toString treat the array by content, because arrays otherwise
 * compare by identity.
 */
package com.cylerix.android.olo.features.ordertype.pickup.location

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.cylerix.mobile.domain.geo.GeoPoint
import java.io.Serializable

class UseThisPickupLocationFragmentArgs(
  val suggestedMerchantId: String,
  val allMerchantIds: Array<String>,
  val userGeoPoint: GeoPoint?
) : NavArgs {

  /**
   * Two instances are equal only when the ids, the array contents in the same order, and the geo
   * points all match. For example, ["a","b"] and ["b","a"] are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as UseThisPickupLocationFragmentArgs

    if (suggestedMerchantId != other.suggestedMerchantId) return false
    if (!allMerchantIds.contentEquals(other.allMerchantIds)) return false
    if (userGeoPoint != other.userGeoPoint) return false

    return true
  }

  /**
   * Combines the three fields with the usual 31 multiplier and uses the array's content hash, so
   * the result agrees with equals. A null geo point adds 0.
   */
  override fun hashCode(): Int {
    var result = suggestedMerchantId.hashCode()
    result = 31 * result + allMerchantIds.contentHashCode()
    result = 31 * result + (userGeoPoint?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "UseThisPickupLocationFragmentArgs(suggestedMerchantId=$suggestedMerchantId, " +
        "allMerchantIds=${allMerchantIds.contentToString()}, " +
        "userGeoPoint=$userGeoPoint)"
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): UseThisPickupLocationFragmentArgs {
      // Setting the app's class loader lets the Bundle unparcel the GeoPoint value with the app's
      // own classes.
      bundle.setClassLoader(UseThisPickupLocationFragmentArgs::class.java.classLoader)
      // Both string values must be present and non-null. A missing key and a null value each raise
      // IllegalArgumentException, with different messages.
      val __suggestedMerchantId : String?
      if (bundle.containsKey("suggestedMerchantId")) {
        __suggestedMerchantId = bundle.getString("suggestedMerchantId")
        if (__suggestedMerchantId == null) {
          throw IllegalArgumentException("Argument \"suggestedMerchantId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"suggestedMerchantId\" is missing and does not have an android:defaultValue")
      }
      val __allMerchantIds : Array<String>?
      if (bundle.containsKey("allMerchantIds")) {
        __allMerchantIds = bundle.getStringArray("allMerchantIds")
        if (__allMerchantIds == null) {
          throw IllegalArgumentException("Argument \"allMerchantIds\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"allMerchantIds\" is missing and does not have an android:defaultValue")
      }
      // This key must exist, but its value may be null. A present key holding null yields a null
      // userGeoPoint.
      val __userGeoPoint : GeoPoint?
      if (bundle.containsKey("userGeoPoint")) {
        // This check depends only on GeoPoint's declared type, so it gives the same result on
        // every call. A stored value of another type fails the cast with ClassCastException.
        if (Parcelable::class.java.isAssignableFrom(GeoPoint::class.java) ||
            Serializable::class.java.isAssignableFrom(GeoPoint::class.java) ) {
          __userGeoPoint = bundle.get("userGeoPoint") as GeoPoint?
        } else {
          throw UnsupportedOperationException(GeoPoint::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"userGeoPoint\" is missing and does not have an android:defaultValue")
      }
      return UseThisPickupLocationFragmentArgs(__suggestedMerchantId, __allMerchantIds, __userGeoPoint)
    }
  }
}
