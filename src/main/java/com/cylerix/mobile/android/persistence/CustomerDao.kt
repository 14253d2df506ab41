/*
 * Reads and writes the customer row and the customer's cards; every call suspends, so the caller
 * must be in a coroutine.
 */
package com.cylerix.mobile.android.persistence

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

/**
 * The signed-in customer and cards; CustomerDao_Impl is the implementation returned by
 * customerDao().
 */
@Dao
interface CustomerDao {

    /**
     * With no row this returns null; LIMIT 1 keeps only one row if several exist.
     */
    @Query("SELECT * FROM customers LIMIT 1")
    suspend fun getCurrentCustomer(): CustomerEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCustomer(customer: CustomerEntity)

    /**
     * A card with the same customerId and code is replaced; the others are inserted.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateCards(cards: List<CardEntity>)

    /**
     * Matches by id, so a customer with no stored row is not written.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateCustomer(customer: CustomerEntity)
}
