/*
 * Maps one merchant review to a row of the reviews table, keyed by merchant id plus review id, so
 * the same review id can appear under different merchants.
 */
package com.cylerix.mobile.android.persistence

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/**
 * Deleting a Merchant row cascades to its reviews, and the merchant_id index serves that cascade
 * and the per-merchant queries.
 */
@Entity(tableName = "reviews", primaryKeys = ["merchant_id", "id"],
    foreignKeys = [ForeignKey(
        entity = Merchant::class,
        parentColumns = ["id"],
        childColumns = ["merchant_id"],
        onDelete = ForeignKey.CASCADE
    )],
    indices = [Index(value = ["merchant_id"])])
data class Review(
        @ColumnInfo(name = "merchant_id") @JvmField val merchantId: String,
        @JvmField val id: String,
        @JvmField val author: String,
        @JvmField val date: String,
        @JvmField val link: String,
        @JvmField val rating: Int,
        @ColumnInfo(name = "rating_text") @JvmField val ratingText: String?,
        @JvmField val review: String,
        @JvmField val site: String
)
