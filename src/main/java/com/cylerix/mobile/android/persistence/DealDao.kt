package com.cylerix.mobile.android.persistence

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow

/**
 * Deals with their merchants; DealDao_Impl is the implementation returned by dealDao().
 */
@Dao
interface DealDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDeals(deals: List<Deal>)

    @Query("SELECT * FROM deals LEFT JOIN merchants ON merchants.id = deals.merchant_id WHERE deals.dealId = :id")
    suspend fun getDealAndMerchant(id: String?): DealAndMerchant

    /**
     * The deals of the merchants the customer belongs to whose deal or merchant title contains
     * the text. Emits again whenever deals or merchants change.
     */
    @Transaction
    @Query("SELECT * FROM deals LEFT JOIN merchants ON merchants.id = deals.merchant_id WHERE merchants.isCustomer = 1 AND (deals.dealTitle LIKE '%' || :searchText || '%' OR merchants.title LIKE '%' || :searchText || '%') ORDER BY deals.validEndDate")
    fun getDealsAndMerchants(searchText: String): Flow<List<DealAndMerchant>>
}
