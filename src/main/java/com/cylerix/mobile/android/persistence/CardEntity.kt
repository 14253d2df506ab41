/*
 * Stores one card row per customer and code, with its token and status.
 */
package com.cylerix.mobile.android.persistence

import androidx.room.Entity

/**
 * The composite key lets one customer hold many cards.
 */
@Entity(
    tableName = "Card",
    primaryKeys = ["customerId", "code"]
)
data class CardEntity(
    @JvmField val customerId: String,
    @JvmField val code: String,
    @JvmField val token: String,
    @JvmField val status: String,
)
