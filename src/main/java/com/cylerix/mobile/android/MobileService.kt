/*
 * Declares the Retrofit HTTP endpoints for the mobile backend. The outer interface holds review
 * paging, where the offset and limit are path segments rather than query parameters. Calls tied to
 * a customer sit in the nested Authenticated interface, so the two groups can be built from
 * separately configured Retrofit instances. Suspend methods that return a body type throw on
 * non-2xx responses. claimDeal instead returns Response, so the caller can read the status and
 * error body itself. In search, nullable query arguments that are null are left out of the URL.
 * That keeps the category, location, radius and paging filters optional, while q is always sent.
 */
package com.cylerix.mobile.android

import com.cylerix.mobile.android.requests.ClaimDealRequest
import com.cylerix.mobile.android.requests.EmptyBody
import com.cylerix.mobile.android.requests.GetMerchantDetailsRequest
import com.cylerix.mobile.android.responses.CategoryListResponse
import com.cylerix.mobile.android.responses.ClaimDealResponse
import com.cylerix.mobile.android.responses.JoinMerchantResponse
import com.cylerix.mobile.android.responses.MerchantResponse
import com.cylerix.mobile.android.responses.MySpotsResponse
import com.cylerix.mobile.android.responses.ReviewsResponse
import com.cylerix.mobile.android.responses.SearchResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface MobileService {

    /**
     * Load a page of reviews for a merchant
     */
    @GET("/l2/reviews/{merchant_id}/{offset}/{limit}")
    suspend fun getReviews(
        @Path("merchant_id") merchantId: String,
        @Path("offset") offset: Int,
        @Path("limit") limit: Int,
    ): ReviewsResponse

    /**
     * Most calls here take the customer id as a path segment. categoriesList and claimDeal carry
     * their data in the request body instead.
     */
    interface Authenticated {

        /**
         * POST needs a body, so an EmptyBody object is sent even though there are no fields to
         * pass.
         */
        @POST("/l3/list-categories")
        suspend fun categoriesList(
            @Body body: EmptyBody,
        ): CategoryListResponse

        /**
         * Claim a deal
         */
        @POST("/l2/customers/claim-deal")
        suspend fun claimDeal(
            @Body requestBody: ClaimDealRequest,
        ): Response<ClaimDealResponse>

        /**
         * Both ids are path segments, and the call sends no body.
         */
        @GET("/l2/customers/{customer_id}/join-merchant/{merchant_id}")
        suspend fun joinMerchant(
            @Path("customer_id") customerId: String,
            @Path("merchant_id") merchantId: String,
        ): JoinMerchantResponse

        /**
         * Access your spots
         */
        @GET("/l2/locations/myspots/{customer_id}")
        suspend fun mySpots(
            @Path("customer_id") customerId: String,
            @Query("start") start: Int,
        ): MySpotsResponse

        /**
         * Search locations
         */
        @GET("/l3/locations/search/{customer_id}")
        suspend fun search(
            @Path("customer_id") customerId: String,
            @Query("q") query: String,
            @Query("category") categoryAlias: String?,
            @Query("lat") latitude: Double?,
            @Query("lon") longitude: Double?,
            @Query("distance") radiusInMiles: Double?,
            @Query("merchant_start") merchantOffset: Int? = null,
            @Query("merchant_limit") merchantLimit: Int? = null,
            @Query("category_start") categoryOffset: Int? = null,
            @Query("category_limit") categoryLimit: Int? = null,
        ): SearchResponse

        /**
         * Get merchant details
         */
        @POST("/l2/locations/single/{customer_id}")
        suspend fun getMerchantById(
            @Path("customer_id") customerId: String,
            @Body requestBody: GetMerchantDetailsRequest,
        ): MerchantResponse
    }
}
