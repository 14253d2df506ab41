/*
 * Gathers the info screen's content; contact, description and address strings are nullable, while
 * opening hours and map state are required.
 */
package com.cylerix.mobile.android.merchant.info.data

data class InfoViewState(
    val openingHours: WeekOpeningHoursViewState,
    val featureImages: List<String>,
    val description: String?,
    val serviceAndAmenitiesList: List<ServiceAndAmenities>,
    val telephoneNumber: String?,
    val websitePage: String?,
    val facebookUrl: String?,
    val address: String?,
    val infoMapViewState: InfoMapViewState,
)
