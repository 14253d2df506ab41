/*
 * Room access for rewards: bulk REPLACE inserts and a lookup of one reward with its merchant by
 * reward name.
 */
package com.cylerix.mobile.android.persistence

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface RewardDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRewards(rewards: List<Reward>)

    /**
     * Filters by reward name only, not by merchant id.
     */
    @Query("SELECT * FROM rewards LEFT JOIN merchants ON merchants.id = rewards.merchant_id WHERE rewards.name = :id")
    suspend fun getRewardAndMerchant(id: String?): RewardAndMerchant
}
