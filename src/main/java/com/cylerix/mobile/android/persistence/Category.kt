package com.cylerix.mobile.android.persistence

import androidx.room.Entity

/**
 * Keyed by both aliases, so an alias may repeat under different roots.
 */
@Entity(
    tableName = "Category",
    primaryKeys = ["rootAlias", "alias"],
)
data class Category(
    @JvmField val rootAlias: String,
    @JvmField val alias: String,
    @JvmField val rootTitle: String?,
    @JvmField val title: String,
    @JvmField val imageUrl: String
)
