/*
 * Translates raw amenity tag strings into ServiceAndAmenities values through a single exact-match
 * when expression. ReviewSiteMapperImpl throws on an unknown name, but an unknown tag here is
 * logged as a warning and mapped to null. One unfamiliar tag therefore does not stop the other
 * tags from converting. The class holds no state, so one instance can be shared freely.
 */
package com.cylerix.mobile.android.domain.mapper

import com.cylerix.mobile.android.merchant.info.data.ServiceAndAmenities

import timber.log.Timber

class ServiceAndAmenitiesMapperImpl : ServiceAndAmenitiesMapper {
  override fun toServiceAndAmenities(tag: String): ServiceAndAmenities? {
    // Matching is exact and case-sensitive. Tags that share a prefix stay distinct: for example,
    // wifi_free, wifi_none and wifi_paid map to three separate values.
    return when (tag) {
      "apple_pay" -> ServiceAndAmenities.ACCEPTS_APPLE_PAY
      "gender_neutral_restrooms" -> ServiceAndAmenities.GENDER_NEUTRAL
      "parking_validated" -> ServiceAndAmenities.PARKING_VALIDATED
      "accepts_bitcoin" -> ServiceAndAmenities.ACCEPTS_BITCOIN
      "caters" -> ServiceAndAmenities.CATERING
      "has_tv" -> ServiceAndAmenities.HAS_TV
      "outdoor_seating" -> ServiceAndAmenities.OUTDOOR_SEATING
      "parking_private_lot" -> ServiceAndAmenities.PARKING_PRIVATE
      "take_out" -> ServiceAndAmenities.TAKE_OUT
      "alcohol_beer_wine_only" -> ServiceAndAmenities.ALCOHOL_WINE_BEER
      "parking_garage" -> ServiceAndAmenities.PARKING_VEHICLE
      "senior_discounts" -> ServiceAndAmenities.SENIOR_DISCOUNT
      "parking_street" -> ServiceAndAmenities.PARKING_STREET
      "bike_parking" -> ServiceAndAmenities.BIKE_PARKING
      "byob" -> ServiceAndAmenities.BYOB
      "takes_reservations" -> ServiceAndAmenities.TAKES_RESERVATIONS
      "parking_valet" -> ServiceAndAmenities.PARKING_VALET
      "delivery" -> ServiceAndAmenities.OFFERS_DELIVERY
      "alcohol_full_bar" -> ServiceAndAmenities.ALCOHOL_FULL_BAR
      "android_pay" -> ServiceAndAmenities.ACCEPTS_GOOGLE_PAY
      "wheelchair_accessible" -> ServiceAndAmenities.WHEELCHAIR_ACCESSIBLE
      "military_discount" -> ServiceAndAmenities.MILITARY_DISCOUNT
      "wifi_free" -> ServiceAndAmenities.WIFI_FREE
      "wifi_none" -> ServiceAndAmenities.WIFI_NONE
      "wifi_paid" -> ServiceAndAmenities.WIFI_PAID
      "accepts_credit_cards" -> ServiceAndAmenities.ACCEPTS_CREDIT
      "alcohol_none" -> ServiceAndAmenities.ALCOHOL_NONE
      "waiter_service" -> ServiceAndAmenities.WAITER_SERVICE
      "allows_dogs" -> ServiceAndAmenities.ALLOWS_DOGS
      else -> {
        // The warning goes through Timber, so it only appears where a Timber tree has been
        // planted.
        Timber.w("Unsupported ServiceAndAmenities type")
        // Because the result is null instead of an exception, callers turning many tags into a
        // list must drop the nulls themselves, for example with mapNotNull.
        null
      }
    }
  }

}
