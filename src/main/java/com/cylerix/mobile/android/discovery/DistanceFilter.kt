/*
 * Lists the distance filter choices, each pairing a distance value with its label resource. ANY
 * uses 100.0.
 */
package com.cylerix.mobile.android.discovery

import androidx.annotation.StringRes

import com.cylerix.mobile.android.R

enum class DistanceFilter(val distance: Double, @StringRes val stringRes: Int) {
    FIVE_MILES(5.0, R.string.distance_five_miles),
    TEN_MILES(10.0, R.string.distance_ten_miles),
    TWENTY_FIVE_MILES(25.0, R.string.distance_twenty_five_miles),
    ANY(100.0, R.string.distance_any);

    companion object
}
