/*
 * Describes one merchant search: text, optional category, center point, radius in miles, a flag
 * per quick filter (all false by default) and sort order. It also derives a square bounding box
 * from the center and radius.
 */
package com.cylerix.mobile.android.discovery

import com.cylerix.android.olo.R
import com.cylerix.mobile.android.domain.QuickFilter
import com.cylerix.mobile.android.domain.SortBy
import com.cylerix.mobile.android.persistence.Category
import com.cylerix.mobile.domain.geo.GeoBounds
import com.cylerix.mobile.domain.geo.GeoPoint
import kotlin.math.sqrt
import com.cylerix.mobile.domain.geo.computeOffset

data class SearchQuery(
    val userInput: String = "",
    val category: Category? = null,
    val latLng: GeoPoint? = null,
    val radiusInMiles: Double = 10.0,
    val quickFilters: Map<QuickFilter, Boolean> = QuickFilter.values().associate { it to false },
    val sortBy: SortBy = SortBy.RELEVANCE
) {
    // Null when there is no center; otherwise the corners lie at headings 225 and 45. For the
    // default 10 miles, each corner is 10 × 1609.344 × √2 ≈ 22,759 m from the center, which is
    // about 16,093 m along each axis.
    val latLngBounds: GeoBounds?
        get() {
            latLng ?: return null

            // Radius in meters (1609.344 m per mile), stretched to the square's diagonal
            val southwest = computeOffset(
                latLng,
                radiusInMiles * 1609.344 * sqrt(2.0),
                225.0
            )
            val northeast = computeOffset(
                latLng,
                radiusInMiles * 1609.344 * sqrt(2.0),
                45.0
            )

            return GeoBounds(southwest, northeast)
        }
}
