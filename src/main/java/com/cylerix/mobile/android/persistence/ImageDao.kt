package com.cylerix.mobile.android.persistence

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * The merchants' images; ImageDao_Impl is the implementation returned by imageDao().
 */
@Dao
interface ImageDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertImages(images: List<Image>)

    @Query("SELECT * FROM images WHERE merchant_id = :merchantId")
    suspend fun getImages(merchantId: String): List<Image>
}
