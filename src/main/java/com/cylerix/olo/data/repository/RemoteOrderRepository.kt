/*
 * Keeps the current online order in step between the merchant REST service and local preferences.
 * Server-side changes such as creating, reordering, editing items, rewards, time changes and
 * completion call the service, map the reply to a domain Order and keep it in cachedOrder. Order
 * identity, time, type, delivery, contact, note, status and payment choices are written under
 * string keys in the preference store, and getCurrentOrder and getCurrentOrderMetadata read them
 * back. Because of that, createEmptyOrder or reorder must run first to store the merchant and
 * order ids. Error replies are parsed and turned into domain exceptions, and a few known error
 * codes get their own exception types.
 */
package com.cylerix.olo.data.repository

import com.cylerix.mobile.domain.customer.Address
import com.cylerix.mobile.domain.customer.AddressTag
import com.cylerix.mobile.domain.order.ContactInfo
import com.cylerix.mobile.domain.order.EmptyOrderResponseException
import com.cylerix.mobile.domain.order.ExceededMaxOrderAmountException
import com.cylerix.mobile.domain.order.HistoricalOrderInfo
import com.cylerix.mobile.domain.order.Order
import com.cylerix.mobile.domain.order.OrderException
import com.cylerix.mobile.domain.order.OrderMainItem
import com.cylerix.mobile.domain.order.OrderMetadata
import com.cylerix.mobile.domain.order.OrderNotStartedException
import com.cylerix.mobile.domain.order.OrderPaymentMethod
import com.cylerix.mobile.domain.order.OrderRepository
import com.cylerix.mobile.domain.order.OrderStatus
import com.cylerix.mobile.domain.order.OrderTime
import com.cylerix.mobile.domain.order.OrderType
import com.cylerix.mobile.domain.order.PacingCapacityException
import com.cylerix.mobile.domain.order.delivery.DeliveryMethod
import com.cylerix.mobile.domain.order.delivery.ThirdPartyDeliveryInfo
import com.cylerix.mobile.domain.order.history.HistoricalOrder
import com.cylerix.mobile.domain.payment.PaymentMethod
import com.cylerix.mobile.domain.payment.PaymentType
import com.cylerix.mobile.domain.usecase.order.loyalty.NotEnoughSpotsException
import com.cylerix.olo.data.network.model.order.CreateOrderRequest
import com.cylerix.olo.data.network.model.order.RemoveOrderItemsRequest
import com.cylerix.olo.data.network.model.order.ResendReceiptRequest
import com.cylerix.olo.data.network.model.order.UpdateOrderRequest
import com.cylerix.olo.data.network.model.order.UpdateThirdPartyDeliveryInfoRequest
import com.cylerix.olo.data.network.model.order.complete.CompleteOrderRequest
import com.cylerix.olo.data.network.model.order.complete.RemoteCustomerInfo
import com.cylerix.olo.data.network.model.order.complete.RemoteDeliveryAddress
import com.cylerix.olo.data.network.model.order.complete.payment.RemotePaymentInfo
import com.cylerix.olo.data.network.model.order.item.RemoteRemoveRewardRequest
import com.cylerix.olo.data.network.model.order.rewards.AddRewardRequest
import com.cylerix.olo.data.network.model.order.toDomain
import com.cylerix.olo.data.network.service.OloMerchantRestService
import com.cylerix.olo.data.network.util.OloNetworkErrorParser
import com.cylerix.olo.data.persistant.OrderPreferenceStore
import com.cylerix.olo.data.util.ChannelProvider
import com.cylerix.android.olo.RemoteMapping.toDomain
import com.cylerix.android.olo.toRemote

import java.math.BigDecimal
import java.time.ZonedDateTime

import timber.log.Timber
import com.cylerix.mobile.android.toRemote
import com.cylerix.mobile.android.toRemotePaymentInfo

/**
 * The REST service does the network calls, the preference store holds per-order state across
 * calls, and the error parser turns unsuccessful responses into a code and message.
 */
class RemoteOrderRepository(
    val oloRestService: OloMerchantRestService,
    val orderPreferenceStore: OrderPreferenceStore,
    val oloNetworkErrorParser: OloNetworkErrorParser,
    val channelProvider: ChannelProvider,
) : OrderRepository {

    /**
     * Holds the last Order returned by a server call in this class, and each successful change
     * replaces it. getCurrentOrder returns it instead of fetching whenever it is non-null.
     */
    var cachedOrder: Order? = null

    override suspend fun getOrdersHistory(
        merchantId: String,
        customerId: String
    ): List<HistoricalOrderInfo> {
        // Entries whose order has no orderDateTime are dropped, so the result can be shorter than
        // the server list. An empty server list gives an empty list.
        return oloRestService.getOrdersHistory(merchantId, customerId)
            .map { it.toDomain() }
            .filter { it.order.orderDateTime != null }
    }

    override suspend fun getHistoricalOrder(orderId: String): HistoricalOrderInfo {
        return oloRestService.getHistoricalOrder(orderId).toDomain()
    }

    override suspend fun reorder(
        order: HistoricalOrder,
        type: OrderType,
        time: OrderTime
    ): Order {
        // Sends the historical order's own orderTypeId with the new time. The type parameter is
        // only stored locally through updateOrderMeta.
        val domainOrder = oloRestService.reorder(
            merchantId = order.merchantId,
            orderId = order.id,
            reorderBody = UpdateOrderRequest(
                orderTypeId = order.orderTypeId,
                orderDateTime = time.dateTime
            )
        ).toDomain()

        // Caching the order and storing its ids is what lets later getCurrentOrder and metadata
        // reads find this reordered order.
        cachedOrder = domainOrder
        updateOrderMeta(domainOrder.merchantId, domainOrder.id, time, type)

        return domainOrder
    }

    /**
     * Rebuilds the order metadata from preference keys. A missing time, display time or type makes
     * requireNotNull throw IllegalArgumentException, and an unknown type name makes valueOf throw.
     * Address, contact and note fields fall back to empty strings.
     */
    override fun getCurrentOrderMetadata(): OrderMetadata {

        // Defaults to true, so an order with no stored flag reads as ASAP.
        val isAsap = requireNotNull(orderPreferenceStore.preferenceStore.getBoolean("order_asap", true))

        // Parsed with the same formatter that updateOrderMeta and updateOrderTime use to write it.
        // A stored string in another format throws DateTimeParseException.
        val dateTime = orderPreferenceStore.preferenceStore.getString("order_time", null)
            ?.let { ZonedDateTime.parse(it, OrderPreferenceStore.dateTimeFormatter) }
        requireNotNull(dateTime)
        val displayDateTime = orderPreferenceStore.preferenceStore.getString("order_displayTime", null)
            ?.let { ZonedDateTime.parse(it, OrderPreferenceStore.dateTimeFormatter) }
        requireNotNull(displayDateTime)
        val orderTime = OrderTime(isAsap, dateTime, displayDateTime)

        val orderTypeName = orderPreferenceStore.preferenceStore.getString("order_type", null)
        requireNotNull(orderTypeName)
        val orderType = OrderType.valueOf(orderTypeName)

        // A missing value yields a null delivery method. A stored name must match a DeliveryMethod
        // constant or valueOf throws.
        val deliveryMethod = orderPreferenceStore.preferenceStore.getString("order_deliveryMethod", null)
            ?.let { DeliveryMethod.valueOf(it) }
        val dropoffInstructions = orderPreferenceStore.preferenceStore.getString("order_dropoffInstructions", null)

        val preferenceStore = orderPreferenceStore.preferenceStore
        val city = requireNotNull(preferenceStore.getString("delivery_city", ""))
        val countryCode = requireNotNull(preferenceStore.getString("delivery_countryCode", ""))
        val provinceCode = requireNotNull(preferenceStore.getString("delivery_provinceCode", ""))
        val address1 = requireNotNull(preferenceStore.getString("delivery_address1", ""))
        val address2 = requireNotNull(preferenceStore.getString("delivery_address2", ""))
        val zipCode = requireNotNull(preferenceStore.getString("delivery_zipCode", ""))
        // The tag string may be null here, and that case is passed as is to AddressTag.from.
        val tag = AddressTag.from(preferenceStore.getString("delivery_addressTag", null))
        val address = Address(tag, city, countryCode, provinceCode, address1, address2, zipCode)

        val contactInfo = ContactInfo(
            requireNotNull(preferenceStore.getString("contactInfo_firstName", "")),
            requireNotNull(preferenceStore.getString("contactInfo_lastName", "")),
            requireNotNull(preferenceStore.getString("contactInfo_email", "")),
            requireNotNull(preferenceStore.getString("contactInfo_phone", "")),
        )
        val note = requireNotNull(preferenceStore.getString("order_note", ""))

        // A missing status counts as DRAFT. An unrecognised stored name throws, because it sits
        // outside the try below.
        val status = preferenceStore.getString("order_status", null)
            ?.let { OrderStatus.valueOf(it) } ?: OrderStatus.DRAFT

        // Any exception in this block falls back to NotSet instead of failing the whole metadata
        // read. That covers an unknown payment_type name and a missing gift card number.
        val paymentMethod = try {
            when (preferenceStore.getString("payment_type", null)?.let { PaymentType.valueOf(it) }) {
                PaymentType.CARD -> {
                    // The card id is read with a null default and passed on even when absent.
                    OrderPaymentMethod.Card(
                        preferenceStore.getInt("payment_cardId", null)
                    )
                }

                PaymentType.GIFT_CARD -> {
                    OrderPaymentMethod.Giftcard(
                        requireNotNull(preferenceStore.getString("payment_giftCardNum", null))
                    )
                }

                PaymentType.CASH -> {
                    OrderPaymentMethod.Cash
                }

                // Reads both keys that the Mixed branch of updatePaymentMethod writes. A missing
                // gift card number throws and ends up as NotSet.
                PaymentType.MIXED -> {
                    val cardId = preferenceStore.getInt("payment_cardId", null)
                    val giftCardNum = requireNotNull(preferenceStore.getString("payment_giftCardNum", null))
                    OrderPaymentMethod.Mixed(
                        creditCard = OrderPaymentMethod.Card(cardId),
                        giftCard = OrderPaymentMethod.Giftcard(giftCardNum)
                    )
                }

                // No stored payment type means the user has not chosen a payment method yet.
                null -> OrderPaymentMethod.NotSet
            }
        } catch (e: Exception) {
            OrderPaymentMethod.NotSet
        }

        return OrderMetadata(
            time = orderTime,
            orderType = orderType,
            deliveryMethod = deliveryMethod,
            dropOffInstructions = dropoffInstructions,
            deliveryAddress = address,
            contactInfo = contactInfo,
            note = note,
            orderStatus = status,
            paymentMethod = paymentMethod,
        )
    }

    /**
     * Throws OrderNotStartedException unless both ids are stored, even when an order is cached.
     * The ids are only used for the fetch when the cache is empty.
     */
    override suspend fun getCurrentOrder(): Order {

        val merchantId = orderPreferenceStore.preferenceStore.getString("order_merchantId", null)
            ?: throw OrderNotStartedException()
        val orderId = orderPreferenceStore.preferenceStore.getString("order_id", null)
            ?: throw OrderNotStartedException()

        // A fetched order is returned but not written into cachedOrder, so each call fetches again
        // until some change fills the cache.
        return cachedOrder ?: oloRestService.getOrder(merchantId, orderId).toDomain()
    }

    override suspend fun removeItemFromOrder(order: Order, item: OrderMainItem): Order {
        // Removes one item by its id, and the server's updated order replaces the cache.
        val domainOrder = oloRestService.removeItemFromOrder(
            merchantId = order.merchantId,
            orderId = order.id,
            orderItemId = item.id,
        ).toDomain()

        cachedOrder = domainOrder

        return domainOrder
    }

    override suspend fun removeItemsFromOrder(
        order: Order,
        items: List<OrderMainItem>
    ): Order {
        // The ids of all given items go in one request, in a field named orderIds.
        val domainOrder = oloRestService.removeItemsFromOrder(
            merchantId = order.merchantId,
            orderId = order.id,
            itemIds = RemoveOrderItemsRequest(
                orderIds = items.map { it.id },
            ),
        ).toDomain()

        cachedOrder = domainOrder

        return domainOrder
    }

    override suspend fun addItemToOrder(
        merchantId: String,
        orderId: String,
        item: OrderMainItem
    ) {
        // Unlike the calls that return an Order directly, this one returns a response whose status
        // is checked here.
        val response = oloRestService.addItemToOrder(
            merchantId,
            orderId,
            item.toRemote()
        )

        // A successful reply with no body throws EmptyOrderResponseException, and the cache stays
        // unchanged.
        if (response.isSuccessful) {
            cachedOrder = (response.body() ?: throw EmptyOrderResponseException()).toDomain()
        } else {
            val errorResponse = oloNetworkErrorParser.parse(response)
            // Only this error code gets its own exception. Any other failure becomes an
            // OrderException carrying the server message.
            if (errorResponse.code == "ORDER_MAX_EXCEEDED_ERROR") {
                throw ExceededMaxOrderAmountException()
            } else {
                throw OrderException(errorResponse.message)
            }
        }
    }

    override suspend fun createEmptyOrder(
        merchantId: String,
        orderTypeId: String,
        time: OrderTime,
        type: OrderType
    ): Order {

        // Clear previous order data
        orderPreferenceStore.discardOrder()
        // Clearing order and payment keys first stops values from an earlier order mixing into the
        // new one. If the create call below then fails, that earlier state is already gone.
        orderPreferenceStore.discardPaymentMethod()

        // The order type id and requested time are sent when the order is created.
        val order = oloRestService.createEmptyOrder(
            merchantId,
            CreateOrderRequest(orderTypeId, time.dateTime)
        )

        // These writes give the new order fresh ids, time and type, clear any delivery method and
        // drop-off text, and set DRAFT status, so getCurrentOrderMetadata reads a clean draft.
        updateOrderMeta(merchantId, order.id, time, type)
        updateDeliveryMethod(null, null)
        updateOrderStatus(OrderStatus.DRAFT)

        return order.toDomain().also {
            cachedOrder = it
        }
    }

    override suspend fun updateOrderType(
        merchantId: String,
        orderId: String,
        orderTypeId: String,
        time: OrderTime,
        type: OrderType
    ) {
        // With the pacing check off, the server applies the change instead of only checking it,
        // unlike validateOrderTime.
        val result = oloRestService.updateOrderInfo(
            merchantId, orderId,
            doPacingAvailabilityCheck = false,
            requestBody = UpdateOrderRequest(
                orderTypeId = orderTypeId,
                orderDateTime = time.dateTime
            )
        )

        if (result.isSuccessful) {
            val body = result.body() ?: throw EmptyOrderResponseException()
            cachedOrder = body.toDomain()

            // Stores the id from the response body, not the orderId argument.
            updateOrderMeta(merchantId, body.id, time, type)
        } else {
            val errorResponse = oloNetworkErrorParser.parse(result)
            throw OrderException(errorResponse.message)
        }
    }

    override suspend fun addReward(
        merchantId: String,
        orderId: String,
        customerId: String,
        rewardId: Int
    ) {
        // The integer reward id is sent as a string, together with the customer id.
        val result = oloRestService.addRewardToOrder(
            merchantId, orderId,
            body = AddRewardRequest(
                rewardId = rewardId.toString(),
                cyleRixCustomerId = customerId
            )
        )

        // On success the returned order is cached. On failure one error code becomes
        // NotEnoughSpotsException and any other becomes an OrderException.
        if (result.isSuccessful) {
            cachedOrder = (result.body() ?: throw EmptyOrderResponseException()).toDomain()
        } else {
            val errorResponse = oloNetworkErrorParser.parse(result)
            if (errorResponse.code == 422) {
                throw NotEnoughSpotsException()
            } else {
                throw OrderException(errorResponse.message)
            }
        }
    }

    override suspend fun removeRewardDiscountFromOrder(
        order: Order,
        discountId: String,
        customerId: String
    ): Order {
        // The discount id is sent as the reward id, and the returned order replaces the cache.
        return oloRestService.removeRewardFromOrder(
            merchantId = order.merchantId,
            orderId = order.id,
            requestBody = RemoteRemoveRewardRequest(
                rewardId = discountId,
                cyleRixCustomerId = customerId
            )
        ).toDomain().also {
            cachedOrder = it
        }
    }

    override suspend fun resendReceipt(
        merchantId: String,
        orderId: String,
        email: String
    ) {
        // The response is not inspected, so a failure the service reports without throwing goes
        // unnoticed here. The single email is sent as the recipients value.
        oloRestService.resendReceipt(
            merchantId, orderId,
            ResendReceiptRequest(recipients = email)
        )
    }

    /**
     * Clears order and payment keys and every delivery address key written by
     * updateDeliveryAddress. Contact info keys and cachedOrder are not touched by the lines here.
     */
    override suspend fun discardDraftOrder() {
        orderPreferenceStore.discardOrder()
        val preferenceStore = orderPreferenceStore.preferenceStore
        preferenceStore.removeStoredValue("delivery_city")
        preferenceStore.removeStoredValue("delivery_countryCode")
        preferenceStore.removeStoredValue("delivery_provinceCode")
        preferenceStore.removeStoredValue("delivery_address1")
        preferenceStore.removeStoredValue("delivery_address2")
        preferenceStore.removeStoredValue("delivery_zipCode")
        preferenceStore.removeStoredValue("delivery_addressTag")
        orderPreferenceStore.discardPaymentMethod()
    }

    override suspend fun updateOrderTime(time: OrderTime) {
        // Needs a started order, because getCurrentOrder throws OrderNotStartedException
        // otherwise. The current type id is resent unchanged.
        val currentOrder = getCurrentOrder()

        val result = oloRestService.updateOrderInfo(
            merchantId = currentOrder.merchantId,
            orderId = currentOrder.id,
            doPacingAvailabilityCheck = false,
            requestBody = UpdateOrderRequest(
                orderTypeId = currentOrder.orderTypeId,
                orderDateTime = time.dateTime
            ),
        )

        if (result.isSuccessful) {
            val body = result.body() ?: throw EmptyOrderResponseException()
            // Converts the server's time into the zone of the requested time, so the stored string
            // keeps the user's zone. For example, 18:00Z requested from America/New_York in summer
            // is stored as 14:00-04:00.
            val orderDateTime = body.orderDateTime
                .withZoneSameInstant(time.dateTime.zone)

            val preferenceStore = orderPreferenceStore.preferenceStore
            preferenceStore.setString("order_time", orderDateTime.format(OrderPreferenceStore.dateTimeFormatter))
            preferenceStore.setString(
                "order_displayTime",
                time.displayDateTime.format(OrderPreferenceStore.dateTimeFormatter)
            )
            // Only time keys are rewritten. The order type and ids stay as updateOrderMeta left
            // them.
            preferenceStore.setBoolean("order_asap", time.isAsap)
            cachedOrder = body.toDomain()
        } else {
            val errorResponse = oloNetworkErrorParser.parse(result)
            throw OrderException(errorResponse.message)
        }
    }

    override suspend fun validateOrderTime(time: OrderTime) {
        val currentOrder = getCurrentOrder()

        // The pacing check asks the server to validate without applying. Nothing local is
        // written on success.
        val result = oloRestService.updateOrderInfo(
            merchantId = currentOrder.merchantId,
            orderId = currentOrder.id,
            doPacingAvailabilityCheck = true,
            requestBody = UpdateOrderRequest(
                orderTypeId = currentOrder.orderTypeId,
                orderDateTime = time.dateTime
            ),
        )

        // A pacing capacity error carries the server's alternate times, or an empty list if none
        // came back. Other failures become an OrderException.
        if (!result.isSuccessful) {
            val errorResponse = oloNetworkErrorParser.parse(result)
            if (errorResponse.code == "PACING_CAPACITY_ERROR") {
                throw PacingCapacityException(errorResponse.alternateDateTimes ?: emptyList())
            } else {
                throw OrderException(errorResponse.message)
            }
        }
    }

    override suspend fun editItemToOrder(
        merchantId: String,
        orderId: String,
        item: OrderMainItem
    ) {
        // Same status handling and error mapping as addItemToOrder, but it calls the service's
        // edit endpoint for an existing item.
        val response = oloRestService.editOrderItem(
            merchantId,
            orderId,
            item.toRemote()
        )

        if (response.isSuccessful) {
            cachedOrder = (response.body() ?: throw EmptyOrderResponseException()).toDomain()
        } else {
            val errorResponse = oloNetworkErrorParser.parse(response)
            if (errorResponse.code == "ORDER_MAX_EXCEEDED_ERROR") {
                throw ExceededMaxOrderAmountException()
            } else {
                throw OrderException(errorResponse.message)
            }
        }
    }

    override fun updateOrderNote(note: String?) {
        // A null note is stored as an empty string, which matches the empty default used when
        // reading it back.
        orderPreferenceStore.preferenceStore.setString("order_note", note ?: "")
    }

    override fun updateDeliveryMethod(method: DeliveryMethod?, dropoffInstructions: String?) {
        // The enum name is stored so getCurrentOrderMetadata can rebuild it with
        // DeliveryMethod.valueOf. Null arguments are handed to setString as is.
        orderPreferenceStore.preferenceStore.setString("order_deliveryMethod", method?.toString())
        orderPreferenceStore.preferenceStore.setString("order_dropoffInstructions", dropoffInstructions)
    }

    override fun updateDeliveryAddress(address: Address) {
        // These keys match the reads in getCurrentOrderMetadata and the removals in
        // discardDraftOrder, so renaming one needs all three places changed.
        val preferenceStore = orderPreferenceStore.preferenceStore
        preferenceStore.setString("delivery_city", address.city)
        preferenceStore.setString("delivery_countryCode", address.countryCode)
        preferenceStore.setString("delivery_provinceCode", address.provinceCode)
        preferenceStore.setString("delivery_address1", address.address1)
        preferenceStore.setString("delivery_address2", address.address2)
        preferenceStore.setString("delivery_zipCode", address.zipCode)
        // The tag's string form is what AddressTag.from receives when the address is read back.
        preferenceStore.setString("delivery_addressTag", address.tag.toString())
    }

    override fun updateContactInfo(contactInfo: ContactInfo) {
        val preferenceStore = orderPreferenceStore.preferenceStore
        // Keys match the ContactInfo fields rebuilt in getCurrentOrderMetadata, in the same first
        // name, last name, email, phone order.
        preferenceStore.setString("contactInfo_firstName", contactInfo.firstName)
        preferenceStore.setString("contactInfo_lastName", contactInfo.lastName)
        preferenceStore.setString("contactInfo_email", contactInfo.email)
        preferenceStore.setString("contactInfo_phone", contactInfo.phoneNumber)
    }

    override fun updatePaymentMethod(paymentMethod: PaymentMethod) {
        // Discarding first stops keys from an earlier method lingering, such as a gift card number
        // after switching to a credit card.
        orderPreferenceStore.discardPaymentMethod()

        val preferenceStore = orderPreferenceStore.preferenceStore
        // The type name must match a PaymentType constant, because the read side parses it with
        // valueOf.
        preferenceStore.setString("payment_type", paymentMethod.paymentType.toString())

        when (paymentMethod) {
            is PaymentMethod.CreditCard -> {
                preferenceStore.setInt("payment_cardId", paymentMethod.id)
            }

            PaymentMethod.Cash -> {
                // Cash needs nothing beyond the payment type
            }

            is PaymentMethod.GiftCard -> {
                preferenceStore.setString("payment_giftCardNum", paymentMethod.cardNumber)
            }

            is PaymentMethod.Mixed -> {
                // Mixed writes both the card id and the gift card number, which the MIXED read
                // branch needs.
                preferenceStore.setInt("payment_cardId", paymentMethod.creditCard.id)
                preferenceStore.setString("payment_giftCardNum", paymentMethod.giftCard.cardNumber)
            }
        }
    }

    override suspend fun updateThirdPartyDeliveryInfo(order: Order, info: ThirdPartyDeliveryInfo) {
        // Copies each third-party delivery field into the request. trackingUrl goes into
        // trackingURL, and the returned order replaces the cache.
        val domainOrder = oloRestService.updateThirdPartyDeliveryInfo(
            merchantId = order.merchantId,
            orderId = order.id,
            requestBody = info.let {
                UpdateThirdPartyDeliveryInfoRequest(
                    deliveryServiceId = it.deliveryServiceId,
                    provider = it.provider,
                    orderNumber = it.orderNumber,
                    trackingURL = it.trackingUrl,
                    phone = it.phone,
                    quotedPickupDateTime = it.quotedPickupDateTime,
                    estimatedPickupDateTime = it.estimatedPickupDateTime,
                    actualPickupDateTime = it.actualPickupDateTime,
                    quotedDeliveryDateTime = it.quotedDeliveryDateTime,
                    estimatedDeliveryDateTime = it.estimatedDeliveryDateTime,
                    actualDeliveryDateTime = it.actualDeliveryDateTime,
                    driverName = it.driverName,
                    driverPhone = it.driverPhone,
                )
            },
        ).toDomain()

        cachedOrder = domainOrder
    }

    override suspend fun updateOrderStatus(status: OrderStatus) {
        // Stored by name, and read back with OrderStatus.valueOf.
        orderPreferenceStore.preferenceStore.setString("order_status", status.toString())
    }

    override suspend fun completeOrder(
        customerId: String?,
        order: Order,
        address: Address?,
        customerInfo: ContactInfo,
        paymentMethod: PaymentMethod,
        tipAmount: BigDecimal?,
        note: String?,
    ) {
        // Cash sends no payment entries. Card sends one entry carrying the tip, and a gift card
        // sends one entry for the full display total plus the tip.
        val paymentInfo: List<RemotePaymentInfo>? = when (paymentMethod) {
            PaymentMethod.Cash -> null
            is PaymentMethod.CreditCard -> {
                listOf(paymentMethod.toRemotePaymentInfo(tipAmount, channelProvider))
            }
            is PaymentMethod.GiftCard -> {
                listOf(
                    paymentMethod.toRemotePaymentInfo(
                        amount = order.displayTotalAmount,
                        tipAmount = tipAmount,
                    )
                )
            }
            is PaymentMethod.Mixed -> {
                // The gift card pays the smaller of its balance and the display total. With a
                // total of 30.00, a balance of 12.50 gives 12.50, and a balance of 40.00 gives
                // 30.00. The tip goes only on the credit card entry.
                val cardAmount = order.displayTotalAmount
                val giftCardAmount = paymentMethod.giftCard.balance.min(cardAmount)
                listOf(
                    paymentMethod.creditCard.toRemotePaymentInfo(tipAmount, channelProvider),
                    paymentMethod.giftCard.toRemotePaymentInfo(giftCardAmount, null),
                )
            }
        }

        // The delivery address maps provinceCode to state. Country code and tag are not sent, and
        // a null address sends none.
        val result = oloRestService.completeOrder(
            merchantId = order.merchantId,
            orderId = order.id,
            requestBody = CompleteOrderRequest(
                paymentInfo = paymentInfo,
                customer = RemoteCustomerInfo(
                    cyleRixCustomerId = customerId,
                    firstName = customerInfo.firstName,
                    lastName = customerInfo.lastName,
                    email = customerInfo.email,
                    phoneNo = customerInfo.phoneNumber,
                ),
                deliveryAddress = address?.let {
                    RemoteDeliveryAddress(
                        address1 = it.address1,
                        address2 = it.address2,
                        city = it.city,
                        state = it.provinceCode,
                        zip = it.zipCode,
                    )
                },
                orderNotes = note,
            ),
        )

        // A successful reply with requestDetails set is only logged, not thrown. Neither
        // cachedOrder nor the stored preferences are changed here.
        if (result.isSuccessful) {
            val body = result.body() ?: throw EmptyOrderResponseException()
            val silentError = body.requestDetails
            if (silentError != null) {
                Timber.e("Silent error when completing order: %s", silentError)
            }
        } else {
            val errorResponse = oloNetworkErrorParser.parse(result)
            throw OrderException(errorResponse.message)
        }
    }

    /**
     * Writes the keys that getCurrentOrder and getCurrentOrderMetadata require. Times use the
     * shared formatter so they parse back, and the type is stored by enum name for valueOf.
     */
    fun updateOrderMeta(
        merchantId: String,
        orderId: String,
        time: OrderTime,
        type: OrderType
    ) {
        val preferenceStore = orderPreferenceStore.preferenceStore
        preferenceStore.setString("order_merchantId", merchantId)
        preferenceStore.setString("order_id", orderId)
        preferenceStore.setBoolean("order_asap", time.isAsap)
        preferenceStore.setString("order_time", time.dateTime.format(OrderPreferenceStore.dateTimeFormatter))
        preferenceStore.setString(
            "order_displayTime",
            time.displayDateTime.format(OrderPreferenceStore.dateTimeFormatter)
        )
        preferenceStore.setString("order_type", type.toString())
    }
}
