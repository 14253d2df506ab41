package com.cylerix.mobile.android.persistence

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(tableName = "services_and_amenities",
    foreignKeys = [ForeignKey(
        entity = Merchant::class,
        parentColumns = ["id"],
        childColumns = ["merchant_id"],
        onDelete = ForeignKey.CASCADE
    )],
    indices = [Index(value = ["merchant_id"], unique = true)])
data class ServiceAndAmenities(@PrimaryKey @ColumnInfo(name = "merchant_id") @JvmField val merchantId: String,
                               @JvmField val servicesAndAmenities: String)
