package com.cylerix.mobile.android.persistence

import androidx.room.Entity

/**
 * The composite key allows one row per customer and code.
 */
@Entity(
    tableName = "Card",
    primaryKeys = ["customerId", "code"]
)
data class CardEntity(
    val customerId: String,
    val code: String,
    val token: String,
    val status: String,
)
