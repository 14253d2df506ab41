/*
 * Room access to a merchant's reviews and review sites: a paged source, a capped read and a count
 * on the read side, and REPLACE inserts that one transactional method can run together.
 */
package com.cylerix.mobile.android.persistence

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface ReviewDao {
    /**
     * Pages are keyed by Int position, and the query has no ORDER BY, so row order is whatever
     * SQLite returns.
     */
    @Query("SELECT * FROM reviews WHERE merchant_id = :merchantId")
    fun getPagedReviews(merchantId: String): DataSource.Factory<Int, Review>

    /**
     * Returns at most peak rows, also in no set order.
     */
    @Query("SELECT * FROM reviews WHERE merchant_id = :merchantId LIMIT :peak")
    suspend fun getReviewsPeak(merchantId: String, peak: Int): List<Review>

    @Query("SELECT count(1) FROM reviews WHERE merchant_id = :merchantId")
    suspend fun getCount(merchantId: String): Int

    @Insert(entity = Review::class, onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertReviews(reviews: Collection<Review>)

    /**
     * Both inserts commit together or not at all, with reviews written before sites.
     */
    @Transaction
    suspend fun insertReviewsAndSites(reviews: Collection<Review>, reviewSites: Collection<ReviewSite>) {
        insertReviews(reviews)
        insertSites(reviewSites)
    }

    @Query("SELECT * FROM review_sites WHERE merchant_id = :merchantId")
    suspend fun getReviewSites(merchantId: String): List<ReviewSite>

    @Insert(entity = ReviewSite::class, onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSites(siteReviews: Collection<ReviewSite>)
}
