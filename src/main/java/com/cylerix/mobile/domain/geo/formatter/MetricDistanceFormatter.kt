/*
 * Formats meter distances as kilometers.
 */
package com.cylerix.mobile.domain.geo.formatter

import java.text.DecimalFormat

class MetricDistanceFormatter : DistanceFormatter {

    override fun format(distance: Double): String {
        // For example, 1500 / 1000 = 1.5, which prints as "1.5 km"; further decimals are rounded
        // to two.
        return DecimalFormat("#.## km").format(distance / 1000)
    }
}
