/*
 * Declares Retrofit endpoints for merchant details, menus, order types, delivery checks, order
 * history and one order's lifecycle: create, update, add, edit and remove items, add and remove
 * rewards, complete, repeat and resend a receipt. Every path is relative, so it resolves against
 * the base URL of the Retrofit instance that builds this interface. Calls that return Response
 * hand an HTTP error status back to the caller, who must check it; the others throw HttpException
 * on a non-2xx status, and all of them throw on network failure.
 */
package com.cylerix.olo.data.network.service

import com.cylerix.olo.data.network.model.menu.RemoteMenuGroupItem
import com.cylerix.olo.data.network.model.menu.RemoteMenuItem
import com.cylerix.olo.data.network.model.merchant.CheckDeliveryAddressRequest
import com.cylerix.olo.data.network.model.merchant.CheckDeliveryAddressResponse
import com.cylerix.olo.data.network.model.merchant.RemoteMerchant
import com.cylerix.olo.data.network.model.merchant.RemoteMerchantGroup
import com.cylerix.olo.data.network.model.order.CreateOrderRequest
import com.cylerix.olo.data.network.model.order.RemoteOrder
import com.cylerix.olo.data.network.model.order.RemoteOrderTypeDetails
import com.cylerix.olo.data.network.model.order.RemoveOrderItemsRequest
import com.cylerix.olo.data.network.model.order.ResendReceiptRequest
import com.cylerix.olo.data.network.model.order.UpdateOrderRequest
import com.cylerix.olo.data.network.model.order.UpdateThirdPartyDeliveryInfoRequest
import com.cylerix.olo.data.network.model.order.complete.CompleteOrderRequest
import com.cylerix.olo.data.network.model.order.history.RemoteHistoricalOrderInfo
import com.cylerix.olo.data.network.model.order.item.RemoteOrderItemRequest
import com.cylerix.olo.data.network.model.order.item.RemoteRemoveRewardRequest
import com.cylerix.olo.data.network.model.order.rewards.AddRewardRequest

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface OloMerchantRestService {

    @GET("merchants/{merchantId}")
    suspend fun getMerchantDetails(
        @Path("merchantId") merchantId: String
    ): RemoteMerchant

    /**
     * Boolean query values are sent as "true" or "false"; orderDateTime is passed through as
     * given, so the caller must format it.
     */
    @GET("merchants/{merchantId}/menugroups")
    suspend fun getMenuGroups(
        @Path("merchantId") merchantId: String,
        @Query("orderTypeId") orderTypeId: String,
        @Query("orderDateTime") orderDateTime: String,
        @Query("includeMenuItems") includeMenuItems: Boolean
    ): List<RemoteMenuGroupItem>

    /**
     * Takes the same orderTypeId and orderDateTime query pair as getMenuGroups.
     */
    @GET("merchants/{merchantId}/menuitems/{menuItemLocationId}")
    suspend fun getMenuItemDetails(
        @Path("merchantId") merchantId: String,
        @Path("menuItemLocationId") menuItemLocationId: String,
        @Query("orderTypeId") orderTypeId: String,
        @Query("orderDateTime") orderDateTime: String
    ): RemoteMenuItem

    /**
     * Unlike the other merchant lookups, the merchant id goes in the query string, not the path.
     */
    @GET("groups")
    suspend fun getMerchantGroup(
        @Query("merchantId") merchantId: String
    ): RemoteMerchantGroup

    @GET("merchants/{merchantId}/ordertypes/{orderTypeId}")
    suspend fun getOrderTypeDetails(
        @Path("merchantId") merchantId: String,
        @Path("orderTypeId") orderTypeId: String
    ): RemoteOrderTypeDetails

    @POST("merchants/{merchantId}/validate-delivery-coordinates")
    suspend fun checkDeliveryAddress(
        @Path("merchantId") merchantId: String,
        @Body requestBody: CheckDeliveryAddressRequest,
        @Query("includeAllValidLocations") includeAllValidLocations: Boolean
    ): CheckDeliveryAddressResponse

    /**
     * The only order call not scoped under a merchant; the order is found by its id alone.
     */
    @GET("historical-orders/{orderId}")
    suspend fun getHistoricalOrder(
        @Path("orderId") orderId: String
    ): RemoteHistoricalOrderInfo

    @GET("merchants/{merchantId}/customers/{customerId}/historical-orders")
    suspend fun getOrdersHistory(
        @Path("merchantId") merchantId: String,
        @Path("customerId") customerId: String,
    ): List<RemoteHistoricalOrderInfo>

    @POST("merchants/{merchantId}/orders")
    suspend fun createEmptyOrder(
        @Path("merchantId") merchantId: String,
        @Body requestBody: CreateOrderRequest
    ): RemoteOrder

    /**
     * doPacingAvailabilityCheck goes in the query string beside the body, and the Response wrapper
     * lets the caller read an error status without catching HttpException.
     */
    @PATCH("merchants/{merchantId}/orders/{orderId}")
    suspend fun updateOrderInfo(
        @Path("merchantId") merchantId: String,
        @Path("orderId") orderId: String,
        @Query("doPacingAvailabilityCheck") doPacingAvailabilityCheck: Boolean,
        @Body requestBody: UpdateOrderRequest
    ): Response<RemoteOrder>

    @GET("merchants/{merchantId}/orders/{orderId}")
    suspend fun getOrder(
        @Path("merchantId") merchantId: String,
        @Path("orderId") orderId: String
    ): RemoteOrder

    /**
     * addItemToOrder and editOrderItem share one path and differ only in POST versus PUT; the path
     * names no item, so which item is edited is carried in the request body alone.
     */
    @POST("merchants/{merchantId}/orders/{orderId}/items")
    suspend fun addItemToOrder(
        @Path("merchantId") merchantId: String,
        @Path("orderId") orderId: String,
        @Body requestBody: RemoteOrderItemRequest
    ): Response<RemoteOrder>

    @PUT("merchants/{merchantId}/orders/{orderId}/items")
    suspend fun editOrderItem(
        @Path("merchantId") merchantId: String,
        @Path("orderId") orderId: String,
        @Body requestBody: RemoteOrderItemRequest
    ): Response<RemoteOrder>

    @DELETE("merchants/{merchantId}/orders/{orderId}/items/{orderItemId}")
    suspend fun removeItemFromOrder(
        @Path("merchantId") merchantId: String,
        @Path("orderId") orderId: String,
        @Path("orderItemId") orderItemId: String
    ): RemoteOrder

    @POST("merchants/{merchantId}/orders/{orderId}/items/remove")
    suspend fun removeItemsFromOrder(
        @Path("merchantId") merchantId: String,
        @Path("orderId") orderId: String,
        @Body itemIds: RemoveOrderItemsRequest
    ): RemoteOrder

    /**
     * Returns Response like the item calls, while removeRewardFromOrder returns the order directly
     * and throws on an error status.
     */
    @POST("merchants/{merchantId}/orders/{orderId}/rewards")
    suspend fun addRewardToOrder(
        @Path("merchantId") merchantId: String,
        @Path("orderId") orderId: String,
        @Body body: AddRewardRequest
    ): Response<RemoteOrder>

    @PATCH("merchants/{merchantId}/orders/{orderId}/third-party-delivery-info")
    suspend fun updateThirdPartyDeliveryInfo(
        @Path("merchantId") merchantId: String,
        @Path("orderId") orderId: String,
        @Body requestBody: UpdateThirdPartyDeliveryInfoRequest
    ): RemoteOrder

    /**
     * Reuses UpdateOrderRequest as the body, so one request model serves both updateOrderInfo and
     * reorder.
     */
    @POST("merchants/{merchantId}/orders/{orderId}/repeat")
    suspend fun reorder(
        @Path("merchantId") merchantId: String,
        @Path("orderId") orderId: String,
        @Body reorderBody: UpdateOrderRequest
    ): RemoteOrder

    /**
     * Returns Response, so a failed completion comes back as an error status the caller must check
     * rather than as a thrown exception.
     */
    @POST("merchants/{merchantId}/orders/{orderId}/complete")
    suspend fun completeOrder(
        @Path("merchantId") merchantId: String,
        @Path("orderId") orderId: String,
        @Body requestBody: CompleteOrderRequest
    ): Response<RemoteOrder>

    /**
     * Declares no return type, so the response body is ignored; an error status still throws
     * HttpException.
     */
    @POST("merchants/{merchantId}/orders/{orderId}/resend-receipt")
    suspend fun resendReceipt(
        @Path("merchantId") merchantId: String,
        @Path("orderId") orderId: String,
        @Body requestBody: ResendReceiptRequest
    )

    /**
     * Uses POST to a remove path rather than DELETE so the request can carry a body.
     */
    @POST("merchants/{merchantId}/orders/{orderId}/rewards/remove")
    suspend fun removeRewardFromOrder(
        @Path("merchantId") merchantId: String,
        @Path("orderId") orderId: String,
        @Body requestBody: RemoteRemoveRewardRequest
    ): RemoteOrder
}
