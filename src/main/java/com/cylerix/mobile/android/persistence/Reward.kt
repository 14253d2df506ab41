/*
 * Room entity for a reward a merchant offers, keyed by merchant id and reward name, with its
 * spots_required count.
 */
package com.cylerix.mobile.android.persistence

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/**
 * The cascading foreign key removes rewards together with their merchant, and the index covers
 * merchant_id lookups.
 */
@Entity(tableName = "rewards", primaryKeys = ["merchant_id", "name"],
        foreignKeys = [ForeignKey(
                entity = Merchant::class,
                parentColumns = ["id"],
                childColumns = ["merchant_id"],
                onDelete = ForeignKey.CASCADE
        )],
        indices = [Index(value = ["merchant_id"])])
data class Reward(
        @ColumnInfo(name = "merchant_id") @JvmField val merchantId: String,
        @JvmField val name: String,
        @ColumnInfo(name = "spots_required") @JvmField val spotsRequired: Int
)
