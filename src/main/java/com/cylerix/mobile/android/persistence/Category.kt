package com.cylerix.mobile.android.persistence

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * Keyed by the alias alone, which getByAlias looks a category up by.
 */
@Entity(
    tableName = "categories",
    primaryKeys = ["alias"],
)
data class Category(
    @ColumnInfo(name = "root_alias") @JvmField val rootAlias: String,
    @JvmField val alias: String,
    @ColumnInfo(name = "root_title") @JvmField val rootTitle: String?,
    @JvmField val title: String,
    @ColumnInfo(name = "image_url") @JvmField val imageUrl: String
)
