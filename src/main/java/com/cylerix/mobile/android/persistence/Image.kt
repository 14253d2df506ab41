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
    val merchantId: String,
    val caption: String?,
    val url: String,
    val thumbnailUrl: String,
    val isFeatureImage: Boolean,
)
