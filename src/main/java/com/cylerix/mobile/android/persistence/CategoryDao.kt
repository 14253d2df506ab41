package com.cylerix.mobile.android.persistence

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction

/**
 * The cached categories; CategoryDao_Impl is the implementation returned by categoryDao().
 */
@Dao
interface CategoryDao {

    @Query("SELECT * FROM categories WHERE title LIKE '%' || :query || '%'")
    suspend fun getAll(query: String): List<Category>

    @Query("SELECT * FROM categories WHERE alias = :alias")
    suspend fun getByAlias(alias: String?): Category?

    /**
     * Replaces the whole cache in one transaction.
     */
    @Transaction
    suspend fun deleteAllAndInsert(categories: List<Category>)
}
