/*
 * Gives merchant data to callers by reading the local Room DAOs and then asking the authenticated
 * mobile service for fresh data. Server responses are written back to the DAOs before they are
 * emitted or returned, so the local cache and the caller see the same result. Most remote calls
 * need the current customer's id: without one, some methods return nothing or stop early and the
 * merchant lookup throws. Reviews are paged by the nested boundary callback, which fetches pages
 * in the background and inserts them into the review table.
 */
package com.cylerix.mobile.android.domain

import androidx.paging.PagedList
import com.cylerix.mobile.android.MobileService
import com.cylerix.mobile.android.discovery.SearchQuery
import com.cylerix.mobile.android.persistence.AppDatabase
import com.cylerix.mobile.android.persistence.Merchant
import com.cylerix.mobile.android.persistence.MerchantDao
import com.cylerix.mobile.android.persistence.MerchantWithDeals
import com.cylerix.mobile.android.persistence.Review
import com.cylerix.mobile.android.requests.GetMerchantDetailsRequest
import com.cylerix.mobile.android.utilities.dispacher.DispatcherProvider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import timber.log.Timber
import com.cylerix.android.olo.toMerchantWithDealsEntity

/**
 * Holds the DAOs taken from one AppDatabase and shares them, along with both service clients, with
 * the nested ReviewsBoundaryCallback.
 */
class MerchantRepository(
    database: AppDatabase,
    private val mobileClient: MobileService,
    private val mobileAuthenticatedClient: MobileService.Authenticated,
    private val dispatcherProvider: DispatcherProvider,
) {

    private val merchantDao: MerchantDao = database.merchantDao()

    val dealDao = database.dealDao()

    private val reviewsDao = database.reviewDao()

    private val customerDao = database.customerDao()

    private val weeklyHoursDao = database.weeklyHoursDao()

    // Emits the cached merchant first (if any), then the one refreshed from the server.
    fun getMerchantById(merchantId: String): Flow<Merchant> {
        // The flow is cold, so each collection reads the cache and calls the server again.
        // distinctUntilChanged drops the server emission when it equals the cached merchant.
        return flow {
            merchantDao.getMerchant(merchantId)?.let { emit(it) }

            // This throws after any cached merchant has been emitted, so a collector can receive
            // the cached value and then the exception.
            val customer = customerDao.getCurrentCustomer() ?: throw IllegalStateException()

            val request = GetMerchantDetailsRequest(merchantId)
            val response = mobileAuthenticatedClient.getMerchantById(customer.id, request)

            // The response is cached before it is emitted, so a later collection starts from the
            // refreshed merchant.
            merchantDao.insertMerchant(response)

            emit(response.toMerchantWithDealsEntity().merchant)
        }.distinctUntilChanged()
    }

    /**
     * Does nothing when there is no current customer. The local join flag changes only when the
     * server reports both joined and success.
     */
    suspend fun joinMerchant(merchantId: String) {
        val customer = customerDao.getCurrentCustomer() ?: return
        val response = mobileAuthenticatedClient.joinMerchant(customer.id, merchantId)

        if (response.joined && response.success) {
            merchantDao.joinMerchant(merchantId)
        }
    }

    /**
     * Network only, with no local first pass. It always requests the first page (offset 0) and
     * returns an empty list when no customer is stored.
     */
    suspend fun searchFresh(searchQuery: SearchQuery): List<MerchantWithDeals> {
        val customer = customerDao.getCurrentCustomer()
        return if (customer != null) {
            // The radius is sent only alongside a location. For example, if latLng is null and
            // radiusInMiles is 5, radiusInMiles goes out as null.
            val response = mobileAuthenticatedClient.search(
                customerId = customer.id,
                query = searchQuery.userInput,
                categoryAlias = searchQuery.category?.rootAlias,
                latitude = searchQuery.latLng?.latitude,
                longitude = searchQuery.latLng?.longitude,
                radiusInMiles = if(searchQuery.latLng != null) searchQuery.radiusInMiles else null,
                merchantOffset = 0
            )

            // The results are stored first, so the returned list matches what the DAO now holds.
            merchantDao.insertSearchResults(response)

            response.merchants.data.map { it.toMerchantWithDealsEntity() }
        } else {
            emptyList()
        }
    }

    // Emits local results inside the query bounds first, then the server results.
    fun search(searchQuery: SearchQuery): Flow<List<MerchantWithDeals>> {
        return flow {
            if (searchQuery.latLngBounds != null) {
                // Reads the bounds into a local non-null value so the corner coordinates can be
                // passed to the DAO query.
                val latLngBounds = requireNotNull(searchQuery.latLngBounds)
                val results = merchantDao.search(
                    north = latLngBounds.northeast.latitude,
                    east = latLngBounds.northeast.longitude,
                    south = latLngBounds.southwest.latitude,
                    west = latLngBounds.southwest.longitude,
                    userInput = searchQuery.userInput,
                    category = searchQuery.category?.rootAlias,
                )
                emit(results)
            }

            // With no customer the flow completes after the local emission, or with no emission at
            // all when bounds were absent.
            val customer = customerDao.getCurrentCustomer() ?: return@flow

            val response = mobileAuthenticatedClient.search(
                customerId = customer.id,
                query = searchQuery.userInput,
                categoryAlias = searchQuery.category?.rootAlias,
                latitude = searchQuery.latLng?.latitude,
                longitude = searchQuery.latLng?.longitude,
                radiusInMiles = if(searchQuery.latLng != null) searchQuery.radiusInMiles else null,
                merchantOffset = 0
            )

            merchantDao.insertSearchResults(response)

            emit(response.merchants.data.map { it.toMerchantWithDealsEntity() })
        }
    }

    /**
     * Uses the outer repository's reviewsDao and unauthenticated client. It is an inner class so
     * it can reach them.
     */
    inner class ReviewsBoundaryCallback<T : Any>(
        private val merchantId: String,
        private val config: PagedList.Config
    ) : PagedList.BoundaryCallback<T>(), CoroutineScope {

        /**
         * Every launch in this scope runs on the IO dispatcher.
         */
        override val coroutineContext: CoroutineContext
            get() = dispatcherProvider.io

        /**
         * Failures are only logged, so a failed page is simply not inserted and no error reaches
         * the pager.
         */
        private val exceptionHandler = CoroutineExceptionHandler { _ , exception ->
            Timber.w(exception, "Error when downloading reviews")
        }

        /**
         * Converts each response review into a Review entity keyed by the merchantId passed in.
         */
        private suspend fun loadReviews(merchantId: String, offset: Int, count: Int): List<Review> {
            val response = mobileClient.getReviews(
                merchantId = merchantId,
                offset = offset,
                limit = count,
            )

            return response.reviews.map {
                Review(
                    merchantId = merchantId,
                    id = it.id,
                    author = it.author,
                    date = it.date,
                    link = it.link,
                    rating = it.rating,
                    ratingText = it.ratingText,
                    review = it.review,
                    site = it.site
                )
            }
        }

        override fun onItemAtEndLoaded(itemAtEnd: T) {
            launch(exceptionHandler) {
                // The offset is the number of reviews already stored. For example, with 20 stored
                // and pageSize 10, the request asks for offset 20 and limit 10.
                val count = reviewsDao.getCount(merchantId)

                val reviews = loadReviews(merchantId, offset = count, count = config.pageSize)

                reviewsDao.insertReviews(reviews)
            }
        }

        /**
         * An empty table loads the first page from offset 0, sized by initialLoadSizeHint instead
         * of pageSize.
         */
        override fun onZeroItemsLoaded() {
            launch(exceptionHandler) {
                val reviews = loadReviews(merchantId, offset = 0, count = config.initialLoadSizeHint)

                reviewsDao.insertReviews(reviews)
            }
        }
    }
}
