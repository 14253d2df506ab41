/*
 * Room result that pairs one merchant row with the deals whose merchant_id equals its id.
 */
package com.cylerix.mobile.android.persistence

import androidx.room.Embedded
import androidx.room.Relation

data class MerchantWithDeals(
    @Embedded
    val merchant: Merchant,
    @Relation(parentColumn = "id", entityColumn = "merchant_id")
    val deals: List<Deal>
)
