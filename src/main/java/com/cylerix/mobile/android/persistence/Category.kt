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
    val rootAlias: String,
    val alias: String,
    val rootTitle: String?,
    val title: String,
    val imageUrl: String
)
