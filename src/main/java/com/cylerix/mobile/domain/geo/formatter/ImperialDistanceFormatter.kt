/*
 * Formats meter distances as miles.
 */
package com.cylerix.mobile.domain.geo.formatter

import java.text.DecimalFormat

class ImperialDistanceFormatter : DistanceFormatter {

    override fun format(distance: Double): String {
        // For example, 3218.688 / 1609.344 = 2, which prints as "2 miles"; at most two decimals
        // are shown.
        return DecimalFormat("#.## miles").format(distance / 1609.344)
    }
}
