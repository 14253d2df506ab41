/*
 * Declares the conversion from a raw amenity tag to ServiceAndAmenities, or null when no value
 * matches.
 */
package com.cylerix.mobile.android.domain.mapper

import com.cylerix.mobile.android.merchant.info.data.ServiceAndAmenities

interface ServiceAndAmenitiesMapper {
  fun toServiceAndAmenities(tag: String): ServiceAndAmenities?
}
