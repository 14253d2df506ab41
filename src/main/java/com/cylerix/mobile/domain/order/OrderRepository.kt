package com.cylerix.mobile.domain.order

import com.cylerix.mobile.domain.customer.Address
import com.cylerix.mobile.domain.order.delivery.DeliveryMethod
import com.cylerix.mobile.domain.order.delivery.ThirdPartyDeliveryInfo
import com.cylerix.mobile.domain.order.history.HistoricalOrder
import com.cylerix.mobile.domain.payment.PaymentMethod
import java.math.BigDecimal

/**
 * Contract for the user's current order (cart) and its history. Most calls identify the order and
 * store by String id. The update methods that take no order id
 * act on the current order. Methods that return Order hand back the result, while the Unit ones
 * return nothing, so the new state has to be read again.
 */
interface OrderRepository {
    /**
     * Metadata (type, time, address, status) of the current order.
     */
    fun getCurrentOrderMetadata(): OrderMetadata

    suspend fun createEmptyOrder(
        merchantId: String,
        orderTypeId: String,
        orderTime: OrderTime,
        orderType: OrderType
    ): Order

    /**
     * update order/cart [Order] with special customer [rewardId]
     *
     * @param merchantId [String] identifier for user selected store
     * @param orderId [String] current order id
     * @param customerId [String] identifier for user
     * @param rewardId [Int] identifier for free reward
     */
    suspend fun addReward(
        merchantId: String,
        orderId: String,
        customerId: String,
        rewardId: Int
    )

    /**
     * remove reward discount [discountId] from order/cart [Order] for customer [customerId]
     *
     * @param order [Order] user order
     * @param discountId [String] reward discount to remove
     * @param customerId [String] identifier for user
     */
    suspend fun removeRewardDiscountFromOrder(
        order: Order,
        discountId: String,
        customerId: String
    ): Order

    /**
     * add [OrderMainItem] to current order
     *
     * @param merchantId [String] identifier for user selected store
     * @param orderId [String] current order id, associated with the current order/cart of user
     * @param item [OrderMainItem] item to add
     *
     */
    suspend fun addItemToOrder(merchantId: String, orderId: String, item: OrderMainItem)

    /**
     * edit [OrderMainItem] to current order
     *
     * @param merchantId [String] identifier for user selected store
     * @param orderId [String] current order id, associated with the current order/cart of user
     * @param item [OrderMainItem] item to edit
     *
     */
    suspend fun editItemToOrder(merchantId: String, orderId: String, item: OrderMainItem)

    /**
     * remove [OrderMainItem] from Order
     *
     * @param order [Order] user order
     * @param item [OrderMainItem] to remove
     *
     */
    suspend fun removeItemFromOrder(order: Order, item: OrderMainItem): Order

    /**
     * remove [OrderMainItem] list from Order
     *
     * @param order [Order] identifier for user order
     * @param items [List<OrderMainItem>] identifier for list of order items
     *
     */
    suspend fun removeItemsFromOrder(
        order: Order,
        items: List<OrderMainItem>
    ): Order

    /**
     * update [OrderType] to current order
     * @param merchantId [String] current store
     * @param orderId [String] current order
     * @param orderTypeId [String] the merchant's id of the selected order type
     * @param orderTime [OrderTime] current order time
     * @param orderType [OrderType] selected order-type
     *
     */
    suspend fun updateOrderType(
        merchantId: String,
        orderId: String,
        orderTypeId: String,
        orderTime: OrderTime,
        orderType: OrderType
    )

    /**
     * select order [DeliveryMethod] from current order on store
     *
     * @param method [DeliveryMethod] User defined delivery method, null for none
     * @param dropOffInstructions [String] instructions for the driver, if any
     *
     */
    fun updateDeliveryMethod(method: DeliveryMethod?, dropOffInstructions: String?)

    /**
     * update current order address with [Address]
     *
     * @param address [Address] Address linked with current order
     *
     */
    fun updateDeliveryAddress(address: Address)

    /**
     * update order with user [PaymentMethod] selection
     *
     * @param paymentMethod [PaymentMethod] Selected payment method
     */
    fun updatePaymentMethod(paymentMethod: PaymentMethod)

    /**
     * update current order with user [ContactInfo]
     *
     * @param contactInfo [ContactInfo] user contact linked with current order
     */
    fun updateContactInfo(contactInfo: ContactInfo)

    /**
     * Validate order time to update it in current order
     *
     * @param orderTime [OrderTime] order time with order type ASAP, scheduled or catering scheduled.
     */
    suspend fun validateOrderTime(orderTime: OrderTime)

    /**
     * update current order with time and validate it and update order time
     *
     * @param orderTime [OrderTime] order time with order type ASAP, scheduled or catering scheduled.
     */
    suspend fun updateOrderTime(orderTime: OrderTime)

    /**
     * update current order note
     *
     * @param note [String] order comment for current order
     */
    fun updateOrderNote(note: String?)

    /**
     * Throws OrderNotStartedException when there is no current order.
     */
    suspend fun getCurrentOrder(): Order

    /**
     * update order status
     * @param status [OrderStatus] new status of the order
     */
    suspend fun updateOrderStatus(status: OrderStatus)

    /**
     * Address, contact, payment method and amount are passed explicitly rather than taken from the
     * order, so the caller must keep them consistent with it. The tip amount uses BigDecimal, which
     * keeps money values exact.
     */
    suspend fun completeOrder(
        customerId: String?,
        order: Order,
        deliveryAddress: Address?,
        contactInfo: ContactInfo,
        paymentMethod: PaymentMethod,
        tipAmount: BigDecimal?,
        notes: String?
    )

    /**
     * History related domain-functions
     */
    suspend fun getOrdersHistory(merchantId: String, customerId: String): List<HistoricalOrderInfo>

    /**
     * History related domain-functions
     */
    suspend fun getHistoricalOrder(orderId: String): HistoricalOrderInfo

    /**
     * History related domain-functions
     */
    suspend fun reorder(
        oldOrder: HistoricalOrder,
        orderType: OrderType,
        orderTime: OrderTime
    ): Order

    /**
     * History related domain-functions
     */
    suspend fun resendReceipt(merchantId: String, orderId: String, destination: String)

    /**
     * discard user uncommitted order aka draft order
     */
    suspend fun discardDraftOrder()

    /**
     * update the [ThirdPartyDeliveryInfo] of the user [Order]
     * @param order [Order] current order
     * @param thirdPartyDeliveryInfo [ThirdPartyDeliveryInfo] third party delivery info
     */
    suspend fun updateThirdPartyDeliveryInfo(
        order: Order,
        thirdPartyDeliveryInfo: ThirdPartyDeliveryInfo
    )
}
