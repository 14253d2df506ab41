/*
 * Declares Retrofit endpoints for a customer's profile, saved addresses and payment info, each
 * keyed by a customer id in the path. The paths have no leading slash, so they resolve against the
 * base URL of the Retrofit instance that builds the interface.
 */
package com.cylerix.olo.data.network.service

import com.cylerix.olo.data.network.model.address.AddUpdateAddresResponse
import com.cylerix.olo.data.network.model.address.AddUpdateAddressRequest
import com.cylerix.olo.data.network.model.customer.RemoteCustomerProfile
import com.cylerix.olo.data.network.model.customer.UpdateProfileRequest
import com.cylerix.olo.data.network.model.customer.UpdateProfileResponse
import com.cylerix.olo.data.network.model.customer.payments.GetPaymentDetailsResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface CustomerRestService {

    @GET("l2/customers/{customer_id}/profile")
    suspend fun getCustomerProfile(
        @Path("customer_id") customerId: String,
    ): RemoteCustomerProfile

    /**
     * Returns Response, so an HTTP error status comes back for the caller to inspect instead of
     * being thrown as HttpException like the other calls here.
     */
    @POST("l2/customers/{customer_id}/update-profile")
    suspend fun updateCustomerProfile(
        @Path("customer_id") customerId: String,
        @Body requestBody: UpdateProfileRequest
    ): Response<UpdateProfileResponse>

    @POST("l2/customers/{customer_id}/add-update-address")
    suspend fun addUpdateAddress(
        @Path("customer_id") customerId: String,
        @Body requestBody: AddUpdateAddressRequest
    ): AddUpdateAddresResponse

    /**
     * Nested as its own interface, so it can be built from a different Retrofit instance than the
     * outer one.
     */
    interface Authenticated{
        @GET("l2/customers/{customer_id}/get-customer-payment-info/{merchant_id}")
        suspend fun getCustomerPaymentDetails(
            @Path("customer_id") customerId: String,
            @Path("merchant_id") merchantId: String?
        ): GetPaymentDetailsResponse
    }
}
