/*
 * Order-type filter carried in the details screen's arguments; @Keep stops shrinkers from renaming
 * or removing it.
 */
package com.cylerix.android.olo.features.locations.details

import androidx.annotation.Keep

@Keep
enum class OrderTypeFilter {
    NONE,
    DELIVERY,
    PICKUP;

    companion object
}
