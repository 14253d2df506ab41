package com.cylerix.mobile.android.persistence

import androidx.room.Entity
import com.cylerix.consumer.domain.deal.DealType
import java.time.Instant

/**
 * Deal ids only need to be unique within one merchant.
 */
@Entity(
    tableName = "Deal",
    primaryKeys = ["merchantId", "id"]
)
data class Deal(
    @JvmField val merchantId: String,
    @JvmField val id: String,
    @JvmField val image: String?,
    @JvmField val title: String,
    @JvmField val type: DealType,
    @JvmField val isClaimed: Boolean,
    @JvmField val validStartDate: Instant?,
    @JvmField val validEndDate: Instant?
)
