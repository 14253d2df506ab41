/*
 * Immutable display data for one deal card; its id drives list diffing, stable ids and click
 * callbacks.
 */
package com.cylerix.mobile.android.mymemberships.item.gallery

import com.cylerix.mobile.android.utilities.validityFormatter.ValidityState

data class DealViewData(
    val id: String,
    val imageUrl: String?,
    val dealName: String,
    val validityState: ValidityState,
    val merchantName: String
)
