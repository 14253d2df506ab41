/*
 * Room result holding one merchant with its deals and rewards, each list loaded by matching
 * merchant_id to the merchant's id.
 */
package com.cylerix.mobile.android.persistence

import androidx.room.Embedded
import androidx.room.Relation

data class MerchantWithDealsAndRewards(
    @Embedded
    val merchant: Merchant,
    @Relation(parentColumn = "id", entityColumn = "merchant_id")
    val deals: List<Deal>,
    @Relation(parentColumn = "id", entityColumn = "merchant_id")
    val rewards: List<Reward>,
)
