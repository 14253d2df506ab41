package com.cylerix.mobile.android.persistence

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

@Entity(tableName = "reviews", primaryKeys = ["merchant_id", "id"],
    foreignKeys = [ForeignKey(
        entity = Merchant::class,
        parentColumns = ["id"],
        childColumns = ["merchant_id"],
        onDelete = ForeignKey.CASCADE
    )],
    indices = [Index(value = ["merchant_id"])])
data class Review(
        @ColumnInfo(name = "merchant_id") val merchantId: String,
        val id: String,
        val author: String,
        val date: String,
        val link: String,
        val rating: Int,
        @ColumnInfo(name = "rating_text") val ratingText: String?,
        val review: String,
        val site: String
)
