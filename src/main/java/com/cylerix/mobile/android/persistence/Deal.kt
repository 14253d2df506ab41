/*
 * Stores one cached deal, linked to its merchant by merchant_id, which DealAndMerchant joins to
 * Merchant.
 */
package com.cylerix.mobile.android.persistence

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.cylerix.consumer.domain.deal.DealType
import java.time.Instant

/**
 * Keyed by the deal id alone, which getDealAndMerchant looks a deal up by.
 */
@Entity(
    tableName = "deals",
    primaryKeys = ["dealId"]
)
/**
 * id and title use the column names dealId and dealTitle so they do not clash with merchants.id
 * and merchants.title in the joined queries.
 */
data class Deal(
    @ColumnInfo(name = "merchant_id") @JvmField val merchantId: String,
    @ColumnInfo(name = "dealId") @JvmField val id: String,
    @JvmField val image: String?,
    @ColumnInfo(name = "dealTitle") @JvmField val title: String,
    @JvmField val type: DealType,
    @JvmField val isClaimed: Boolean,
    @JvmField val validStartDate: Instant?,
    @JvmField val validEndDate: Instant?
)
