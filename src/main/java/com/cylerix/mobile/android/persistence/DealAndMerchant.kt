package com.cylerix.mobile.android.persistence

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Joins the deal's merchant_id to the Merchant "id" column; the merchant is loaded by a separate query.
 */
data class DealAndMerchant(
    @Embedded val deal: Deal,
    @Relation(
        parentColumn = "merchant_id",
        entityColumn = "id"
    )
    val merchant: Merchant
)
