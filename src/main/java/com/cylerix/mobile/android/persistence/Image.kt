package com.cylerix.mobile.android.persistence

import androidx.room.Entity

/**
 * Each URL is stored at most once per merchant.
 */
@Entity(
    tableName = "Image",
    primaryKeys = ["merchantId", "url"]
)
data class Image(
    @JvmField val merchantId: String,
    @JvmField val caption: String?,
    @JvmField val url: String,
    @JvmField val thumbnailUrl: String,
    @JvmField val isFeatureImage: Boolean,
)
