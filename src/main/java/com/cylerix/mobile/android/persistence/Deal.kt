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
    val merchantId: String,
    val id: String,
    val image: String?,
    val title: String,
    val type: DealType,
    val isClaimed: Boolean,
    val validStartDate: Instant?,
    val validEndDate: Instant?
)
