/*
 * Room access for a merchant's services and amenities: a bulk insert and a per-merchant read.
 */
package com.cylerix.mobile.android.persistence

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ServicesAndAmenitiesDao {

    /**
     * A row with an existing service_name replaces the old row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertServices(services: List<ServiceAndAmenities>)

    @Query("SELECT * FROM services_and_amenities WHERE merchant_id = :merchantId")
    suspend fun getServicesAndAmenities(merchantId: String): List<ServiceAndAmenities>
}
