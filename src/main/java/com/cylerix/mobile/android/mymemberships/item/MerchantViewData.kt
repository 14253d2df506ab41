/*
 * Carries the values for one merchant row. The nullable logo, category aliases and rewards count
 * mark data that may be missing.
 */
package com.cylerix.mobile.android.mymemberships.item

import com.cylerix.mobile.android.views.RatingViewData

data class MerchantViewData(
    val id: String,
    val imageLogoUrl: String?,
    val categoryAlias: String?,
    val categoryRootAlias: String?,
    val businessName: String,
    val rating: RatingViewData,
    val dealsNumber: Int,
    val rewardsNumber: Int?,
    val isCylerixLoyalty: Boolean,
    val spotBalance: String
)
