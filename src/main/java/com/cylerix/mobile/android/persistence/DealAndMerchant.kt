package com.cylerix.mobile.android.persistence

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Joins Deal.merchantId to the Merchant "id" column; the merchant is loaded by a separate query.
 */
data class DealAndMerchant(
    @Embedded val deal: Deal,
    @Relation(
        parentColumn = "merchantId",
        entityColumn = "id"
    )
    val merchant: Merchant
)
