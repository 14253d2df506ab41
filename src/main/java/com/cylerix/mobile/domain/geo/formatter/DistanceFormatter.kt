/*
 * Turns a distance number into display text; each implementation picks the unit.
 */
package com.cylerix.mobile.domain.geo.formatter

interface DistanceFormatter {

    fun format(distance: Double): String
}
