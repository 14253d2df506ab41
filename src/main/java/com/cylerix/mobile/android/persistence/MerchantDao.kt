/*
 * Saves merchant data from search and spots responses into the local Room database and reads it
 * back. Both bulk methods send each merchant through insertMerchant. That method builds one
 * Merchant row and passes its images, deals, review sites, rewards, tags and weekly hours to the
 * other DAOs in one transaction. Reads cover a lookup by id, a bounded text and deal-type search,
 * a live Flow of a user's merchants with reward counts, and a detail view with deals and rewards.
 */
package com.cylerix.mobile.android.persistence

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.cylerix.mobile.android.responses.MerchantResponse
import com.cylerix.mobile.android.responses.MySpotsResponse
import com.cylerix.mobile.android.responses.SearchResponse
import java.time.DayOfWeek
import kotlinx.coroutines.flow.Flow

/**
 * Room passes the AppDatabase to this constructor, and insertMerchant uses it to reach the
 * child-table DAOs.
 */
@Dao
abstract class MerchantDao(val database: AppDatabase) {

    @Query("SELECT * FROM Merchants WHERE id = :id")
    abstract suspend fun getMerchant(id: String): Merchant?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertAll(vararg merchant: Merchant)

    /**
     * Each merchant commits in its own transaction, so a failure midway keeps the merchants
     * already written.
     */
    open suspend fun insertSearchResults(response: SearchResponse) {
        response
            .merchants
            .data.forEach { merchantResponse ->
                insertMerchant(merchantResponse)
            }
    }

    /**
     * Follows the same path as insertSearchResults, except that here merchants is a plain list
     * rather than being wrapped in data.
     */
    open suspend fun insertSpots(response: MySpotsResponse) {
        response
            .merchants
            .forEach { merchantResponse ->
                insertMerchant(merchantResponse)
            }
    }

    /**
     * The merchant row and all the child inserts below commit or roll back together.
     */
    @Transaction
    open suspend fun insertMerchant(merchantResponse: MerchantResponse) {
        // REPLACE overwrites any stored merchant with the same id. Missing values become zero: no
        // spotsEarned stores 0, and a null reviews.overall stores 0 reviews and a 0.0 rating.
        // Three deals store numberOfDeals 3, while null deals store 0. latitudeLongitude is read
        // as latitude at index 0 and longitude at index 1, and both become 0.0 when the list is
        // null.
        insertAll(
            Merchant(
                id = merchantResponse.id,
                logo = merchantResponse.logo,
                title = merchantResponse.title,
                categoryName = merchantResponse.categoryName,
                categoryAlias = merchantResponse.categoryAlias,
                categoryRootAlias = merchantResponse.categoryRootAlias,
                categoryImageUrl = merchantResponse.categoryImageUrl,
                program = merchantResponse.program,
                address = merchantResponse.address,
                street = merchantResponse.street,
                city = merchantResponse.city,
                region = merchantResponse.region,
                country = merchantResponse.country,
                postalCode = merchantResponse.postalCode,
                phone = merchantResponse.phone,
                web = merchantResponse.web,
                bookNowUrl = merchantResponse.bookNowUrl,
                facebook = merchantResponse.facebook,
                twitter = merchantResponse.twitter,
                spotsEarned = merchantResponse.spotsEarned ?: 0,
                isBirthdayEligible = merchantResponse.isBirthdayEligible,
                lastSwiped = merchantResponse.lastSwiped?.toInstant(),
                isCustomer = merchantResponse.isCustomer,
                latitude = merchantResponse.latitudeLongitude?.get(0) ?: 0.0,
                longitude = merchantResponse.latitudeLongitude?.get(1) ?: 0.0,
                story = merchantResponse.story,
                numberOfReviews = merchantResponse.reviews.overall?.numberOfReviews ?: 0,
                rating = merchantResponse.reviews.overall?.rating ?: 0.0,
                numberOfDeals = merchantResponse.deals?.count() ?: 0,
                oloAvailable = merchantResponse.oloAvailable
            )
        )

        // Each child row gets merchantResponse.id as merchantId, which links it to this merchant.
        database.imageDao().insertImages(
            merchantResponse.images
                .map { imageResponse ->
                    Image(
                        merchantId = merchantResponse.id,
                        caption = imageResponse.caption,
                        url = imageResponse.url,
                        thumbnailUrl = imageResponse.thumbnailUrl,
                        isFeatureImage = imageResponse.isFeatureImage
                    )
                }
        )

        // Null deals still call insertDeals, with an empty list.
        database.dealDao().insertDeals(
            merchantResponse.deals?.map { dealResponse ->
                Deal(
                    merchantId = merchantResponse.id,
                    id = dealResponse.id,
                    image = dealResponse.image,
                    title = dealResponse.title,
                    type = dealResponse.type,
                    isClaimed = dealResponse.isClaimed,
                    validStartDate = dealResponse.validStartDate,
                    validEndDate = dealResponse.validEndDate
                )
            } ?: listOf()
        )

        // reviews and its sites are read without null checks, so the response must carry them.
        database.reviewDao().insertSites(
            merchantResponse.reviews.sites.map { reviewSiteResponse ->
                ReviewSite(
                    merchantId = merchantResponse.id,
                    name = reviewSiteResponse.name,
                    rating = reviewSiteResponse.rating,
                    numberOfReviews = reviewSiteResponse.numberOfReviews
                )
            }
        )

        // Reward titles go into the name column, and null rewards insert an empty list.
        database.rewardDao().insertRewards(
            merchantResponse.rewards?.map { rewardResponse ->
                Reward(
                    merchantId = merchantResponse.id,
                    name = rewardResponse.title,
                    spotsRequired = rewardResponse.spotsRequired
                )
            } ?: listOf()
        )

        database.servicesAndAmenitiesDao().insertServices(
            merchantResponse.tags.map { tag ->
                ServiceAndAmenities(
                    merchantId = merchantResponse.id,
                    servicesAndAmenities = tag
                )
            }
        )

        // Without weeklyHours, no hour rows are written for this merchant.
        merchantResponse.weeklyHours?.let { weeklyHoursResponse ->
            val mapper = WeeklyHoursResponseMapper()
            val merchantId = merchantResponse.id
            // Collects the opening hours of every day of the week into one list
            val weeklyHours = ArrayList<WeeklyHours>()
            // All seven calls share one list in Monday-to-Sunday order, and that list is then
            // inserted once.
            mapper.extractStoreHours(weeklyHoursResponse.monday, merchantId, DayOfWeek.MONDAY, weeklyHours)
            mapper.extractStoreHours(weeklyHoursResponse.tuesday, merchantId, DayOfWeek.TUESDAY, weeklyHours)
            mapper.extractStoreHours(weeklyHoursResponse.wednesday, merchantId, DayOfWeek.WEDNESDAY, weeklyHours)
            mapper.extractStoreHours(weeklyHoursResponse.thursday, merchantId, DayOfWeek.THURSDAY, weeklyHours)
            mapper.extractStoreHours(weeklyHoursResponse.friday, merchantId, DayOfWeek.FRIDAY, weeklyHours)
            mapper.extractStoreHours(weeklyHoursResponse.saturday, merchantId, DayOfWeek.SATURDAY, weeklyHours)
            mapper.extractStoreHours(weeklyHoursResponse.sunday, merchantId, DayOfWeek.SUNDAY, weeklyHours)
            database.weeklyHoursDao().insertWeeklyHours(weeklyHours)
        }
    }

    /**
     * The inner join on deal type keeps only merchants that have a deal of :category. COUNT counts
     * just those deals, since WHERE filters rows before GROUP BY. The box needs south <= north and
     * west <= east: north 40.8, south 40.6, east -73.9 and west -74.1 admit a merchant at 40.7,
     * -74.0. userInput is a substring match on title or story.
     */
    @Query(
        "SELECT Merchants.*, COUNT(Deals.id) AS numberOfDeals " +
            "FROM Merchants " +
            "JOIN Deals ON Merchants.id = Deals.merchantId " +
            "WHERE latitude BETWEEN :south AND :north " +
            "AND longitude BETWEEN :west AND :east " +
            "AND (title LIKE '%' || :userInput || '%' OR story LIKE '%' || :userInput || '%') " +
            "AND Deals.type = :category " +
            "GROUP BY Merchants.id " +
            "ORDER BY numberOfDeals DESC, numberOfReviews DESC"
    )
    abstract suspend fun search(
        north: Double,
        east: Double,
        south: Double,
        west: Double,
        userInput: String?,
        category: String?
    ): List<MerchantWithDeals>

    /**
     * Only merchants linked to :userId in SuperRewards are returned. The LEFT JOIN keeps those
     * without rewards and counts 0 for them.
     */
    @Transaction
    @Query(
        "SELECT Merchants.*,COUNT(Rewards.spotsRequired) as numberOfRewards FROM Merchants " +
            "JOIN SuperRewards ON Merchants.id = SuperRewards.merchantId " +
            "LEFT JOIN Rewards ON Merchants.id = Rewards.merchantId " +
            "WHERE SuperRewards.userId = :userId " +
            "GROUP BY Merchants.id " +
            "ORDER BY Merchants.title"
    )
    /**
     * Room emits a new list whenever the queried tables change.
     */
    abstract fun getMyMerchantsAndRewards(userId: String): Flow<List<MerchantsAndRewards>>

    /**
     * Returns null for an unknown id. The transaction keeps the merchant and its separately loaded
     * deals and rewards consistent.
     */
    @Transaction
    @Query("SELECT * FROM Merchants WHERE id = :id")
    abstract suspend fun getMerchantWithDealsAndRewards(id: String): MerchantWithDealsAndRewards?

    @Query("UPDATE merchants SET isCustomer = 1 WHERE id = :id")
    abstract suspend fun joinMerchant(id: String)

    /**
     * Returns how many merchant rows were removed.
     */
    @Query("DELETE FROM Merchants")
    abstract suspend fun deleteAll(): Int
}
