package com.cylerix.mobile.domain.order

import com.cylerix.mobile.domain.customer.Address
import com.cylerix.mobile.domain.order.delivery.DeliveryMethod
import com.cylerix.mobile.domain.order.delivery.ThirdPartyDeliveryInfo
import com.cylerix.mobile.domain.order.history.HistoricalOrder
import com.cylerix.mobile.domain.payment.PaymentMethod
import java.math.BigDecimal

/**
 * Contract for the user's current order (cart) and its history. Most calls identify the order and
 * store by String id, but addReward takes storeId as Int. The update methods that take no order id
 * act on the current order. Methods that return Order hand back the result, while the Unit ones
 * return nothing, so the new state has to be read again.
 */
interface OrderRepository {
    /**
     * Nullable, so every caller must handle the case where no metadata is present.
     */
    val currentOrderMetadata: OrderMetadata?

    suspend fun createEmptyOrder(
        storeId: String,
        customerId: String,
        orderTime: OrderTime,
        orderType: OrderType
    ): Order

    /**
     * update order/cart [Order] with special customer [rewardId]
     *
     * @param storeId [Int] identifier for user selected store
     * @param customerId [String] identifier for user
     * @param rewardId [String] identifier for free reward
     */
    suspend fun addReward(
        orderId: String,
        customerId: String,
        rewardId: String,
        storeId: Int
    )

    /**
     * remove discount from order/cart [Order] detail for special customer [rewardId]
     *
     * @param order [Order] user order
     * @param code [String] code for reward
     * @param rewardId [String] reward code provided by user for removal
     */
    suspend fun removeRewardDiscountFromOrder(
        order: Order,
        rewardId: String,
        code: String
    ): Order

    /**
     * add [OrderMainItem] to current order
     *
     * @param orderId [String] current order id, associated with the current order/cart of user
     * @param storeId [String] identifier for user selected store
     * @param item [OrderMainItem] item to add
     *
     */
    suspend fun addItemToOrder(orderId: String, storeId: String, item: OrderMainItem)

    /**
     * edit [OrderMainItem] to current order
     *
     * @param orderId [String] current order id, associated with the current order/cart of user
     * @param storeId [String] identifier for user selected store
     * @param item [OrderMainItem] item to edit
     *
     */
    suspend fun editItemToOrder(orderId: String, storeId: String, item: OrderMainItem)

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
     * @param orderId [String] current order
     * @param storeId [String] current store
     * @param customerId [String] current customer
     * @param orderTime [OrderTime] current order time
     * @param orderType [OrderType] selected order-type
     *
     */
    suspend fun updateOrderType(
        orderId: String,
        storeId: String,
        customerId: String,
        orderTime: OrderTime,
        orderType: OrderType
    )

    /**
     * select order [DeliveryMethod] from current order on store
     *
     * @param method [DeliveryMethod] User defined delivery method
     * @param storeId [String] identifier for the user selected store used to update current order
     *
     */
    fun updateDeliveryMethod(method: DeliveryMethod, storeId: String)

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
     * @param comment [String] order comment for current order
     */
    fun updateOrderNote(comment: String)

    /**
     * The result is nullable, so callers must handle null before reading items or totals from it.
     */
    suspend fun getCurrentOrder(): Order?

    /**
     * update order status
     * @param orderStatus [OrderStatus] new status of the order
     */
    suspend fun updateOrderStatus(orderStatus: OrderStatus)

    /**
     * Address, contact, payment method and amount are passed explicitly rather than taken from the
     * order, so the caller must keep them consistent with it. The amount uses BigDecimal, which
     * keeps money values exact.
     */
    suspend fun completeOrder(
        storeId: String,
        order: Order,
        deliveryAddress: Address,
        contact: ContactInfo,
        paymentMethod: PaymentMethod,
        amount: BigDecimal,
        acceptProduceTerms: String
    )

    /**
     * History related domain-functions
     */
    suspend fun getOrdersHistory(customerId: String, storeId: String): List<HistoricalOrderInfo>

    /**
     * History related domain-functions
     */
    suspend fun getHistoricalOrder(orderId: String): HistoricalOrderInfo

    /**
     * History related domain-functions
     */
    suspend fun reorder(
        historicalOrder: HistoricalOrder,
        selectedOrderType: OrderType,
        orderTime: OrderTime
    ): Order?

    /**
     * History related domain-functions
     */
    suspend fun resendReceipt(orderId: String, phoneNumber: String, email: String)

    /**
     * discard user uncommitted order aka draft order
     */
    suspend fun discardDraftOrder()

    /**
     * update the [ThirdPartyDeliveryInfo] of the user [Order]
     * @param order [Order] current order
     * @param deliveryMethod [ThirdPartyDeliveryInfo] third party delivery info
     */
    suspend fun updateThirdPartyDeliveryInfo(
        order: Order,
        deliveryMethod: ThirdPartyDeliveryInfo
    )
}
