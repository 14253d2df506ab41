/*
 * Room entity linking a merchant to one service or amenity name; the row is deleted along with its
 * merchant.
 */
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
    indices = [Index(value = ["merchant_id"])])
/**
 * service_name alone is the primary key, so a REPLACE insert of the same name for another merchant
 * overwrites the earlier row.
 */
data class ServiceAndAmenities(@ColumnInfo(name = "merchant_id") @JvmField val merchantId: String,
                               @PrimaryKey @ColumnInfo(name = "service_name") @JvmField val servicesAndAmenities: String)
