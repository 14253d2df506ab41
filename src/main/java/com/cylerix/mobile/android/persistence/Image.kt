package com.cylerix.mobile.android.persistence

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * Each URL is stored at most once per merchant as a feature image, and once as another image.
 */
@Entity(
    tableName = "images",
    primaryKeys = ["merchant_id", "url", "isFeatureImage"]
)
data class Image(
    @ColumnInfo(name = "merchant_id") @JvmField val merchantId: String,
    @JvmField val caption: String?,
    @JvmField val url: String,
    @JvmField val thumbnailUrl: String,
    @JvmField val isFeatureImage: Boolean,
)
