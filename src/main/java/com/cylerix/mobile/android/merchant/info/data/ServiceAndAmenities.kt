/*
 * Enumerates the services and amenities a merchant can list, pairing each with an icon drawable
 * and a label string resource. The annotations let lint check that each id passed in is of the
 * right resource kind. Since values() returns entries in declaration order, moving an entry
 * changes its ordinal and the order in which any full listing of them appears.
 */
package com.cylerix.mobile.android.merchant.info.data

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.cylerix.mobile.android.R

enum class ServiceAndAmenities(
    @DrawableRes val serviceImageId: Int,
    @StringRes val serviceLabelId: Int
) {
    /**
     * The ACCEPTS_ entries, spread through the list, name payment methods.
     */
    ACCEPTS_APPLE_PAY(R.drawable.ic_apple_pay, R.string.amenities_accepts_apple_pay),
    ACCEPTS_GOOGLE_PAY(R.drawable.ic_google, R.string.amenities_accepts_google_pay),
    OFFERS_DELIVERY(R.drawable.ic_delivery, R.string.amenities_delivery),
    ACCEPTS_CREDIT(R.drawable.ic_credit_card, R.string.amenities_accepts_credit_cards),
    TAKES_RESERVATIONS(R.drawable.ic_dining_reservations, R.string.amenities_reservations),
    CATERING(R.drawable.ic_catering, R.string.amenities_catering),
    MILITARY_DISCOUNT(R.drawable.ic_discount_military, R.string.amenities_military_discount),
    HAS_TV(R.drawable.ic_tv, R.string.amenities_has_tv),
    WHEELCHAIR_ACCESSIBLE(R.drawable.ic_accessibility_wheelchair, R.string.amenities_wheelchair_accessible),
    ALLOWS_DOGS(R.drawable.ic_dog_friendly, R.string.amenities_allows_dogs),
    ACCEPTS_BITCOIN(R.drawable.ic_bitcoin, R.string.amenities_accepts_bitcoin),
    OUTDOOR_SEATING(R.drawable.ic_outdoor_seating, R.string.amenities_outdoor_seating),
    /**
     * Its label is the gender-neutral restrooms string, narrower than the constant name.
     */
    GENDER_NEUTRAL(R.drawable.ic_accessibility_gender_neutral_restrooms, R.string.amenities_gender_neutral_restrooms),
    BIKE_PARKING(R.drawable.ic_bike, R.string.amenities_bike_parking),
    TAKE_OUT(R.drawable.ic_dining_take_out, R.string.amenities_take_out),
    WAITER_SERVICE(R.drawable.ic_wait_staff, R.string.amenities_waiter_service),
    SENIOR_DISCOUNT(R.drawable.ic_senior_discount, R.string.amenities_senior_discount),
    BYOB(R.drawable.ic_alcohol_byob, R.string.amenities_byob),
    /**
     * Five parking entries follow; PARKING_VEHICLE maps to the garage icon and label.
     */
    PARKING_STREET(R.drawable.ic_parking_street, R.string.amenities_parking_street),
    PARKING_PRIVATE(R.drawable.ic_parking_private, R.string.amenities_parking_private_lot),
    PARKING_VEHICLE(R.drawable.ic_parking_garage, R.string.amenities_parking_garage),
    PARKING_VALIDATED(R.drawable.ic_parking_validated, R.string.amenities_parking_validated),
    PARKING_VALET(R.drawable.ic_parking_valet, R.string.amenities_parking_valet),
    /**
     * Wi-Fi entries cover three alternatives: none, free and paid.
     */
    WIFI_NONE(R.drawable.ic_wifi_no, R.string.amenities_wifi_none),
    WIFI_FREE(R.drawable.ic_wifi, R.string.amenities_wifi_free),
    WIFI_PAID(R.drawable.ic_wifi_paid, R.string.amenities_wifi_paid),
    /**
     * Alcohol entries likewise range from none to wine and beer to a full bar.
     */
    ALCOHOL_NONE(R.drawable.ic_alcohol_none, R.string.amenities_no_alcohol),
    ALCOHOL_WINE_BEER(R.drawable.ic_alcohol_beer_wine, R.string.amenities_alcohol_wine_beer),
    ALCOHOL_FULL_BAR(R.drawable.ic_alcohol_fullbar, R.string.amenities_alcohol_fullbar),
}
