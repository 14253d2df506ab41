/*
 * Supplies the shared builders and in-memory fakes that the domain tests wire into real use cases.
 * The builders produce a merchant, items, an order and order metadata with defaults pinned to May
 * 10 in ZONE, so a test overrides only the field it exercises. FakeOrderRepository holds one
 * mutable current order plus its metadata, rewrites them on the item, reward, time and contact
 * calls, and records selected calls in calls for assertions. FakeMerchantRepository resolves ids
 * against one main merchant and a list of others. Members outside the tested paths go to unused()
 * and fail with an AssertionError.
 */
package com.cylerix.mobile.domain

import com.cylerix.mobile.domain.customer.Address
import com.cylerix.mobile.domain.geo.GeoBounds
import com.cylerix.mobile.domain.geo.GeoPoint
import com.cylerix.mobile.domain.logger.Logger
import com.cylerix.mobile.domain.menu.MenuGroupId
import com.cylerix.mobile.domain.menu.MenuItemId
import com.cylerix.mobile.domain.menu.MenuItemLocationId
import com.cylerix.mobile.domain.merchant.AddressGeometry
import com.cylerix.mobile.domain.merchant.DaySchedule
import com.cylerix.mobile.domain.merchant.Merchant
import com.cylerix.mobile.domain.merchant.MerchantGroup
import com.cylerix.mobile.domain.merchant.MerchantRepository
import com.cylerix.mobile.domain.merchant.OrderTypeInfo
import com.cylerix.mobile.domain.merchant.Schedule
import com.cylerix.mobile.domain.order.ContactInfo
import com.cylerix.mobile.domain.order.Discount
import com.cylerix.mobile.domain.order.HistoricalOrderInfo
import com.cylerix.mobile.domain.order.Order
import com.cylerix.mobile.domain.order.OrderMainItem
import com.cylerix.mobile.domain.order.OrderMetadata
import com.cylerix.mobile.domain.order.OrderNotStartedException
import com.cylerix.mobile.domain.order.OrderPaymentMethod
import com.cylerix.mobile.domain.order.OrderRepository
import com.cylerix.mobile.domain.order.OrderStatus
import com.cylerix.mobile.domain.order.OrderTime
import com.cylerix.mobile.domain.order.OrderType
import com.cylerix.mobile.domain.order.OrderTypeDetails
import com.cylerix.mobile.domain.order.delivery.DeliveryMethod
import com.cylerix.mobile.domain.order.delivery.ThirdPartyDeliveryInfo
import com.cylerix.mobile.domain.order.history.HistoricalOrder
import com.cylerix.mobile.domain.payment.PaymentMethod
import com.cylerix.mobile.domain.payment.PaymentRepository
import com.cylerix.mobile.domain.session.Session
import com.cylerix.mobile.domain.session.SessionRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import java.math.BigDecimal
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime

/*
 * Test fixtures for the domain tests: model builders and small in-memory repositories that do
 * only what the tested use cases call (every other member fails the test if it is reached).
 */

val ZONE: ZoneId = ZoneId.of("America/Chicago")

/**
 * Every fixture time falls in May 2024, on the given day and time in ZONE with zero seconds; the
 * fixtures and tests here use only days 10 and 11.
 */
fun at(day: Int, hour: Int, minute: Int): ZonedDateTime = ZonedDateTime.of(2024, 5, day, hour, minute, 0, 0, ZONE)

/** Open 09:00-21:00 on May 10 and May 11. */
fun twoOpenDays(): List<Schedule> = listOf(10, 11).map {
    // The third Schedule argument is the pacing list, left null here; pacedPickup in
    // OrderTimeRulesTest fills it for the first day through copy.
    Schedule(at(it, 0, 0).toLocalDate(), listOf(DaySchedule(LocalTime.of(9, 0), LocalTime.of(21, 0))), null)
}

/**
 * The defaults describe a merchant whose clock reads 12:00 on May 10, with pickup open on both
 * days, a 15 minute lead time, no delivery order types and pacing off. Passing pickup = null
 * removes pickup entirely. The address geometry collapses its bounds onto the single location
 * point.
 */
fun merchant(
    id: String = "1001",
    now: ZonedDateTime = at(10, 12, 0),
    pacing: Boolean = false,
    pickup: OrderTypeInfo? = OrderTypeInfo("pickup-1", twoOpenDays(), leadTime = 15),
    location: GeoPoint = GeoPoint(41.88, -87.63),
) = Merchant(
    locationId = id,
    merchantId = id,
    asapOnly = false,
    loyaltyEnabled = true,
    orgName = "Harbor Kitchen",
    name = "Location $id",
    address = Address(city = "Chicago", address1 = "$id Main St"),
    phone = "5550100",
    featuredMenuGroupId = MenuGroupId("g1"),
    addressGeometry = AddressGeometry(location, "ROOFTOP", GeoBounds(location, location)),
    currentTime = now,
    giftCardTippable = true,
    giftCardPaymentEnabled = true,
    allowGuestCheckout = true,
    pauseUntil = null,
    orderPacingEnabled = pacing,
    maxOrderAmount = null,
    inHousePickupOrderTypeInfo = pickup,
    inHouseDeliveryOrderTypeInfo = null,
    doorDashDeliveryOrderTypeInfo = null,
)

/**
 * One price string feeds price and all three amount fields, so they start equal; quantity does not
 * scale them, and no sub-item groups are set.
 */
fun item(id: String, name: String = id, price: String = "5.00", quantity: Int = 1) = OrderMainItem(
    id = id,
    menuItemId = MenuItemId("m-$id"),
    menuItemLocationId = MenuItemLocationId("ml-$id"),
    name = name,
    price = BigDecimal(price),
    quantity = quantity,
    notes = null,
    displayAmount = BigDecimal(price),
    itemSummaryDisplayAmount = BigDecimal(price),
    amount = BigDecimal(price),
    createdDateTime = null,
    subItemsGroups = emptyList(),
)

/**
 * total is copied into both subtotals and the display total, so discounts added later do not
 * change these figures. The builder always uses the id order-1, and the location id follows
 * merchantId.
 */
fun order(
    items: List<OrderMainItem> = emptyList(),
    discounts: List<Discount> = emptyList(),
    total: String = "10.00",
    merchantId: String = "1001",
) = Order(
    merchantId = merchantId,
    id = "order-1",
    orderNumber = "1",
    items = items,
    orgId = "501",
    locationId = merchantId,
    name = "",
    orderTypeId = "pickup-1",
    orderTypeName = "Pickup",
    gratuity = BigDecimal.ZERO,
    discounts = discounts,
    preDiscountSubtotal = BigDecimal(total),
    postDiscountSubtotal = BigDecimal(total),
    displayTotalAmount = BigDecimal(total),
    displayTaxes = emptyList(),
    surcharges = emptyList(),
    loyaltyPointsEarned = 0,
    thirdPartyDeliveryInfo = null,
)

/**
 * Default metadata is an ASAP pickup at 12:20 on May 10 in draft status, with no payment method
 * and an empty address, contact and note.
 */
fun metadata(time: OrderTime = OrderTime(true, at(10, 12, 20))) = OrderMetadata(
    time = time,
    orderType = OrderType.PICKUP,
    deliveryMethod = null,
    dropOffInstructions = null,
    deliveryAddress = Address(),
    contactInfo = ContactInfo(),
    note = "",
    orderStatus = OrderStatus.DRAFT,
    paymentMethod = OrderPaymentMethod.NotSet,
)

/** The current order kept in memory; the item and reward calls change it as the server would. */
class FakeOrderRepository(
    var order: Order? = order(),
    var metadata: OrderMetadata = metadata(),
) : OrderRepository {

    /** Thrown by validateOrderTime, as the server's pacing check would. */
    var validateOrderTimeError: Exception? = null
    // Records only createEmptyOrder, the two reward calls, validateOrderTime and updateOrderTime,
    // in call order; item, contact and payment calls leave no entry.
    val calls = mutableListOf<String>()
    // Collects every payment method passed to updatePaymentMethod, in call order; the stored order
    // is not touched.
    val paymentMethods = mutableListOf<PaymentMethod>()

    // Guards the mutating calls. With no current order it throws OrderNotStartedException. A
    // merchantId or orderId that differs from the stored order fails check with
    // IllegalStateException, so a use case working on a different order is caught.
    private fun current(merchantId: String, orderId: String): Order {
        val current = order ?: throw OrderNotStartedException()
        check(current.merchantId == merchantId && current.id == orderId) { "not the current order" }
        return current
    }

    override fun getCurrentOrderMetadata() = metadata

    // Returns the stored order object itself; a null order means that no order has been started.
    override suspend fun getCurrentOrder() = order ?: throw OrderNotStartedException()

    override suspend fun createEmptyOrder(
        merchantId: String,
        orderTypeId: String,
        orderTime: OrderTime,
        orderType: OrderType
    ): Order {
        calls += "createEmptyOrder"
        // Creating an order also replaces the time and type in the metadata, so
        // getCurrentOrderMetadata reports them afterwards.
        metadata = metadata.copy(time = orderTime, orderType = orderType)
        // The new order has the builder's empty bag and 10.00 totals, and it becomes the current
        // order.
        return order(merchantId = merchantId).copy(orderTypeId = orderTypeId).also { order = it }
    }

    override suspend fun addReward(merchantId: String, orderId: String, customerId: String, rewardId: Int) {
        calls += "addReward $rewardId for $customerId"
        val current = current(merchantId, orderId)
        // Whatever the rewardId, the added discount is named Free drink and worth -3.00, with the
        // id reward-<rewardId>; for reward 7 that is reward-7.
        order = current.copy(discounts = current.discounts + Discount("reward-$rewardId", "Free drink", BigDecimal("-3.00")))
    }

    override suspend fun removeRewardDiscountFromOrder(order: Order, discountId: String, customerId: String): Order {
        calls += "removeReward $discountId for $customerId"
        val current = current(order.merchantId, order.id)
        // Drops every discount with that id, stores the result as the current order and returns
        // it; an unknown id leaves the discounts unchanged.
        return current.copy(discounts = current.discounts.filterNot { it.id == discountId }).also { this.order = it }
    }

    override suspend fun addItemToOrder(merchantId: String, orderId: String, item: OrderMainItem) {
        val current = current(merchantId, orderId)
        order = current.copy(items = current.items + item)
    }

    override suspend fun editItemToOrder(merchantId: String, orderId: String, item: OrderMainItem) {
        val current = current(merchantId, orderId)
        // Replaces the item by id and keeps its position; an id that is not in the bag changes
        // nothing.
        order = current.copy(items = current.items.map { if (it.id == item.id) item else it })
    }

    override suspend fun removeItemFromOrder(order: Order, item: OrderMainItem): Order =
        removeItemsFromOrder(order, listOf(item))

    override suspend fun removeItemsFromOrder(order: Order, items: List<OrderMainItem>): Order {
        val current = current(order.merchantId, order.id)
        val ids = items.map { it.id }
        // Items are matched by id, not by equality, so an edited copy of an item still removes it;
        // the order passed in supplies only its merchantId and id.
        return current.copy(items = current.items.filterNot { it.id in ids }).also { this.order = it }
    }

    override fun updatePaymentMethod(paymentMethod: PaymentMethod) {
        paymentMethods += paymentMethod
    }

    override fun updateContactInfo(contactInfo: ContactInfo) {
        metadata = metadata.copy(contactInfo = contactInfo)
    }

    override suspend fun validateOrderTime(orderTime: OrderTime) {
        calls += "validateOrderTime"
        // The configured error is thrown on every call until it is set back to null.
        validateOrderTimeError?.let { throw it }
    }

    override suspend fun updateOrderTime(orderTime: OrderTime) {
        calls += "updateOrderTime"
        metadata = metadata.copy(time = orderTime)
    }

    override suspend fun updateOrderType(
        merchantId: String,
        orderId: String,
        orderTypeId: String,
        orderTime: OrderTime,
        orderType: OrderType
    ) = unused()

    override fun updateDeliveryMethod(method: DeliveryMethod?, dropOffInstructions: String?) = unused()
    override fun updateDeliveryAddress(address: Address) = unused()
    override fun updateOrderNote(note: String?) = unused()
    override suspend fun updateOrderStatus(status: OrderStatus) = unused()
    override suspend fun completeOrder(
        customerId: String?,
        order: Order,
        deliveryAddress: Address?,
        contactInfo: ContactInfo,
        paymentMethod: PaymentMethod,
        tipAmount: BigDecimal?,
        notes: String?
    ) = unused()

    override suspend fun getOrdersHistory(merchantId: String, customerId: String): List<HistoricalOrderInfo> = unused()
    override suspend fun getHistoricalOrder(orderId: String): HistoricalOrderInfo = unused()
    override suspend fun reorder(oldOrder: HistoricalOrder, orderType: OrderType, orderTime: OrderTime): Order = unused()
    override suspend fun resendReceipt(merchantId: String, orderId: String, destination: String) = unused()
    override suspend fun discardDraftOrder() = unused()
    override suspend fun updateThirdPartyDeliveryInfo(order: Order, thirdPartyDeliveryInfo: ThirdPartyDeliveryInfo) =
        unused()
}

/** The merchant's details and its group (the merchant first, then [others]). */
class FakeMerchantRepository(
    var merchant: Merchant = merchant(),
    var others: List<Merchant> = emptyList(),
) : MerchantRepository {

    /**
     * Searches the main merchant first, then others. An id that is not present makes first throw
     * NoSuchElementException, and a duplicate id resolves to the earlier entry.
     */
    private fun byId(id: String) = (listOf(merchant) + others).first { it.merchantId == id }

    /**
     * The merchant is looked up when this is called, so the flow emits one snapshot; replacing
     * merchant later does not reach flows that were already returned.
     */
    override fun getMerchantDetails(merchantId: String): Flow<Merchant> = flowOf(byId(merchantId))

    /**
     * Returns fixed details, whatever ids are passed.
     */
    override suspend fun getOrderTypeDetails(merchantId: String, orderTypeId: String) =
        OrderTypeDetails(orderTypeId, "Pickup", true, listOf(15, 18, 20), 18, "", false)

    override suspend fun getMerchantGroupById(id: String) =
        MerchantGroup("501", "Harbor Kitchen", "harbor", null, "", listOf(merchant) + others)

    override suspend fun getValidLocations(merchantId: String, geoPoint: GeoPoint): Set<String> = unused()
}

/** Saved cards, gift card balances by number, and the draft card, in memory. */
class FakePaymentRepository(
    private val saved: List<PaymentMethod.CreditCard.Saved> = emptyList(),
    private val giftCardBalances: Map<String, BigDecimal> = emptyMap(),
) : PaymentRepository {
    /**
     * Holds at most one draft card; saving replaces it and discarding clears it.
     */
    private var draft: PaymentMethod.CreditCard.New? = null

    override suspend fun getSavedPaymentMethods(merchantId: String?) = saved
    /**
     * When a draft is present, it is listed after the saved cards.
     */
    override suspend fun getAllPaymentMethods(merchantId: String?) = saved + listOfNotNull(draft)
    override suspend fun getDraftPaymentMethod() = draft
    override suspend fun saveDraftPaymentMethod(creditCard: PaymentMethod.CreditCard.New) {
        draft = creditCard
    }

    override suspend fun discardDraftPaymentMethod() {
        draft = null
    }

    override suspend fun getGiftCardDetails(giftCardNumber: String, pin: String?) =
        PaymentMethod.GiftCard(giftCardNumber, giftCardBalances.getValue(giftCardNumber))

    override suspend fun getManualEntryHtml(orderId: String): String = unused()
}

/**
 * A null session means there is no session; hasSession and getSession both follow it.
 */
class FakeSessionRepository(private var session: Session? = null) : SessionRepository {
    override fun storeSession(newSession: Session) {
        session = newSession
    }

    override fun clearSession() {
        session = null
    }

    override fun getSession() = session
    override fun hasSession() = session != null
    /**
     * Emits the session held at call time once and then completes; later store or clear calls do
     * not reach it.
     */
    override fun sessionChangesFlow(): Flow<Session?> = flowOf(session)
}

/**
 * Discards every message, so the tests produce no log output.
 */
object SilentLogger : Logger {
    override fun logDebug(message: String) = Unit
    override fun logInfo(message: String) = Unit
    override fun logInfo(message: String, throwable: Throwable) = Unit
}

/**
 * Because it returns Nothing, it can stand in for any return type in the members above.
 */
private fun unused(): Nothing = throw AssertionError("not expected on this path")
