/*
 * Carries a coordinate pair, optional category aliases and a deals flag for the info map.
 */
package com.cylerix.mobile.android.merchant.info.data

data class InfoMapViewState(
    val location: Pair<Double, Double>,
    val categoryAlias: String?,
    val categoryRootAlias: String?,
    val hasDeals: Boolean,
)
