/*
 * Creates a pickup order at location 1001, adds a menu item through AddItemToOrderUseCase and
 * checks the order read back through AppData.currentOrder(). menuItem() finds an item in the menu
 * for the same order type and time as the order, then loads its details. Each test starts from a
 * new Device and AppData, so no order carries over between tests.
 */
package com.cylerix.olo.data

import android.app.Application
import com.cylerix.device.Device
import com.cylerix.mobile.domain.menu.MenuItem
import com.cylerix.mobile.domain.order.ExceededMaxOrderAmountException
import com.cylerix.mobile.domain.order.OrderMainItem
import com.cylerix.mobile.domain.order.OrderTime
import com.cylerix.mobile.domain.order.OrderType
import java.math.BigDecimal
import java.time.ZoneId
import java.time.ZonedDateTime
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** An order at location 1001 through the ordering repositories, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderTest {
    private lateinit var device: Device
    private lateinit var data: AppData

    // Tomorrow at 12:30 at the merchant: inside its pickup hours whatever the time of the run.
    private val time = OrderTime(
        isAsap = false,
        dateTime = ZonedDateTime.now(ZoneId.of("America/Chicago")).plusDays(1)
            .withHour(12).withMinute(30).withSecond(0).withNano(0),
    )

    @Before
    fun start() {
        device = Device.start()
        data = AppData()
    }

    @After
    fun stop() {
        data.close()
        device.stop()
    }

    /** The menu item as the menu lists it, loaded in full as the item details screen does. */
    private suspend fun menuItem(title: String): MenuItem {
        // Menu groups for the same location, order type id and time as the order; first throws
        // NoSuchElementException when no listed item has the title.
        val listed = data.menuRepository.getMenuGroups("1001", PICKUP, time.dateTime, true)
            .flatMap { it.items }
            .first { it.title == title }
        // Details are fetched by the listed item's locationId, not by its id.
        return data.menuRepository.getMenuItemDetails("1001", PICKUP, time.dateTime, listed.locationId)
    }

    /** The new line that MenuItemDetailsViewModel builds for an item without choices. */
    private fun MenuItem.asOrderItem(quantity: Int) = OrderMainItem(
        id = "",
        menuItemId = id,
        menuItemLocationId = locationId,
        name = title,
        price = price,
        quantity = quantity,
        notes = "",
        displayAmount = BigDecimal.ZERO,
        itemSummaryDisplayAmount = BigDecimal.ZERO,
        amount = price,
        createdDateTime = null,
        modifiersGroups = emptyList(),
        subItemsGroups = emptyList(),
    )

    @Test
    fun createAnOrderAddAnItemAndTheTotalsComeBack() = runBlocking {
        // The order must exist before an item is added, and a new order holds no items.
        val created = data.orderRepository.createEmptyOrder("1001", PICKUP, time, OrderType.PICKUP)
        assertEquals(0, created.items.size)

        data.addItemToOrderUseCase.run(menuItem("Iced Tea").asOrderItem(quantity = 2))

        val info = data.currentOrder()
        val order = info.order
        // The order read back is the same order as the one created, not a new one.
        assertEquals(created.id, order.id)
        assertEquals(OrderType.PICKUP, info.orderType)
        // Compared as instants, so the same moment matches even if the read-back time is in
        // another zone.
        assertEquals(time.dateTime.toInstant(), info.orderDateTime.dateTime.toInstant())
        assertEquals(listOf("Iced Tea" to 2), order.items.map { it.name to it.quantity })
        // 2 x 2.75; tax 8.75 % of 5.50 = 0.48; pickup has no fee.
        assertEquals(BigDecimal("5.50"), order.preDiscountSubtotal)
        // No discount applies, so the subtotal is unchanged after discounts.
        assertEquals(BigDecimal("5.50"), order.postDiscountSubtotal)
        assertEquals(listOf(BigDecimal("0.48")), order.displayTaxes.map { it.value })
        // Total: 5.50 subtotal + 0.48 tax = 5.98.
        assertEquals(BigDecimal("5.98"), order.displayTotalAmount)
    }

    @Test
    fun anItemOverTheOrderMaximumIsRejected() = runBlocking {
        // The same empty pickup order as above, so only the quantity differs from the first test.
        data.orderRepository.createEmptyOrder("1001", PICKUP, time, OrderType.PICKUP)

        try {
            // 100 x 2.75 = 275.00, over the location's maximum of 250.00.
            data.addItemToOrderUseCase.run(menuItem("Iced Tea").asOrderItem(quantity = 100))
            // fail throws AssertionError, which the catch below doesn't take, so the test passes
            // only when ExceededMaxOrderAmountException is thrown.
            fail("an order over the maximum was accepted")
        } catch (expected: ExceededMaxOrderAmountException) {
        }
    }

    private companion object {
        /**
         * Used both as the menu's order type id and as the order's, so the menu and the order
         * agree.
         */
        const val PICKUP = "ot-1001-pickup"
    }
}
