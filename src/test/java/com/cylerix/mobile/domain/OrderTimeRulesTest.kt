/*
 * Exercises the order-time use cases with fake repositories. It covers the answer
 * ValidateOrderTimeUseCase gives when the pacing check fails, the ASAP refresh, starting a pickup
 * order near closing, and adjustOrderTimeWithPacing called directly. By default the merchant has
 * pacing on and pickup open 09:00-21:00 on May 10 and 11, with one pacing window covering the
 * whole first day and a 15 minute lead. A pacing failure is simulated by setting
 * validateOrderTimeError on the fake order repository. The fakes are changed between steps inside
 * a test, so each step builds on the state left by the one before.
 */
package com.cylerix.mobile.domain

import com.cylerix.mobile.android.domain.customer.CustomerRepository
import com.cylerix.mobile.domain.merchant.OrderTypeInfo
import com.cylerix.mobile.domain.merchant.PacingSchedule
import com.cylerix.mobile.domain.merchant.Schedule
import com.cylerix.mobile.domain.order.OrderTime
import com.cylerix.mobile.domain.order.OrderType
import com.cylerix.mobile.domain.order.PacingCapacityException
import com.cylerix.mobile.domain.ordertype.NoValidOrderTimeFoundException
import com.cylerix.mobile.domain.ordertype.adjustOrderTimeWithPacing
import com.cylerix.mobile.domain.ordertype.delivery.inhouse.InHouseDeliveryOrderTimeEstimator
import com.cylerix.mobile.domain.ordertype.pickup.InHousePickupOrderTimeEstimator
import com.cylerix.mobile.domain.usecase.order.CurrentOrderWatcher
import com.cylerix.mobile.domain.usecase.order.GetAsapTimeForOrderUseCase
import com.cylerix.mobile.domain.usecase.order.GetCurrentOrderUseCase
import com.cylerix.mobile.domain.usecase.order.GetOrderEstimationUseCase
import com.cylerix.mobile.domain.usecase.order.StartNewOrderForPickupUseCase
import com.cylerix.mobile.domain.usecase.order.StartNewPickupOrderResult
import com.cylerix.mobile.domain.usecase.order.command.UpdateOrderContactInfoUseCase
import com.cylerix.mobile.domain.usecase.order.time.GetTimeLeftToPlaceOrderUseCase
import com.cylerix.mobile.domain.usecase.order.time.ValidateOrderTimeResult
import com.cylerix.mobile.domain.usecase.order.time.ValidateOrderTimeUseCase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

/** Order time rules: the pacing check and its answers, the ASAP refresh, starting a pickup order. */
class OrderTimeRulesTest {

    private val watcher = CurrentOrderWatcher()
    private val orders = FakeOrderRepository()
    private val merchants = FakeMerchantRepository(merchant(pacing = true, pickup = pacedPickup()))
    private val getCurrent = GetCurrentOrderUseCase(orders, merchants, FakePaymentRepository())
    /**
     * Built with real estimators, two in-house delivery ones and one in-house pickup, plus the
     * same watcher that the assertions read.
     */
    private val getAsap = GetAsapTimeForOrderUseCase(
        merchants,
        InHouseDeliveryOrderTimeEstimator(),
        InHouseDeliveryOrderTimeEstimator(),
        InHousePickupOrderTimeEstimator(),
        watcher,
        SilentLogger,
    )
    /**
     * Shares the watcher, both repositories, the ASAP use case and the current-order use case with
     * the other fields, so changes to the fakes reach every step.
     */
    private val validate = ValidateOrderTimeUseCase(watcher, orders, merchants, getAsap, getCurrent)

    /**
     * Publishes the order info assembled from the fakes' current state, so the watcher holds a
     * value before the use cases under test run.
     */
    private fun publishCurrentOrder() = runBlocking { watcher.notifyOrderUpdated(getCurrent.getOrderInfo()) }

    @Test
    fun fullPacingSlotOffersTheFirstAlternateElseANewTimeElseOrderingUnavailable() = runBlocking {
        publishCurrentOrder()
        val requested = OrderTime(false, at(10, 13, 0))

        // Two alternates are offered; the expected answer is the first one, 13:15.
        orders.validateOrderTimeError = PacingCapacityException(listOf(at(10, 13, 15), at(10, 13, 30)))
        assertEquals(ValidateOrderTimeResult.UseSuggestedTime(at(10, 13, 15)), validate.run(requested))

        // No alternates, but the merchant still has open hours: the customer picks another time.
        orders.validateOrderTimeError = PacingCapacityException(emptyList())
        assertEquals(ValidateOrderTimeResult.ChooseNewTime, validate.run(requested))

        // No alternates and no open hours left at all: ordering is not available.
        merchants.merchant = merchant(pacing = true, pickup = pacedPickup(schedule = emptyList()))
        // validateOrderTimeError still holds the empty-alternates error; only the schedule
        // changed, and with no schedule days pacedPickup yields an empty list.
        assertEquals(ValidateOrderTimeResult.OrderingNotAvailable, validate.run(requested))
    }

    @Test
    fun staleAsapTimeIsRefreshedTheSameDayButNeverMovedToTomorrow() = runBlocking {
        // ASAP at 12:00 with a 15 minute lead: 12:05 + 15 = 12:20 is stored and published.
        merchants.merchant = merchant(pacing = false)
        // The stored ASAP time of 11:30 is already earlier than the merchant's 12:00 clock.
        orders.metadata = metadata(OrderTime(true, at(10, 11, 30)))
        publishCurrentOrder()

        assertEquals(ValidateOrderTimeResult.Ok, validate.updateAsap())
        // The refreshed time must reach the watcher, not only the repository.
        assertEquals(at(10, 12, 20), watcher.value.orderDateTime.dateTime)

        // At 20:58 the next ASAP time is tomorrow morning: the customer must choose.
        merchants.merchant = merchant(pacing = false, now = at(10, 20, 58))
        // Cleared so that the check below covers only the second refresh.
        orders.calls.clear()

        assertEquals(ValidateOrderTimeResult.ChooseNewTime, validate.updateAsap())
        // No time is stored when the refreshed time would fall on the next day.
        assertFalse(orders.calls.contains("updateOrderTime"))
    }

    @Test
    fun pickupStartedFiveMinutesBeforeTheLastOrderIsClosingSoon() = runBlocking {
        // Closing 21:00, now 20:40, lead 15: five minutes left to place the order.
        val closingSoon = merchant(now = at(10, 20, 40))
        merchants.merchant = closingSoon
        // No current order and a delivery type in the metadata, so the assertions can pass only if
        // starting the pickup replaces both.
        orders.order = null
        orders.metadata = metadata().copy(orderType = OrderType.DELIVERY)
        val noSession = FakeSessionRepository()
        // The contact-info step gets no session and a customer repository that has no current
        // customer.
        val startPickup = StartNewOrderForPickupUseCase(
            watcher,
            orders,
            FakePaymentRepository(),
            getCurrent,
            GetOrderEstimationUseCase(getAsap, GetTimeLeftToPlaceOrderUseCase(), SilentLogger),
            UpdateOrderContactInfoUseCase(watcher, noSession, NoCustomers, orders, getCurrent),
        )

        val result = startPickup.run(closingSoon)

        assertEquals(StartNewPickupOrderResult.OrderStartedClosingSoon(timeLeft = 5), result)
        assertEquals(OrderType.PICKUP, watcher.value.orderType)
        // The published time is ASAP at the 21:00 closing time, not 20:40 plus the lead.
        assertEquals(OrderTime(true, at(10, 21, 0)), watcher.value.orderDateTime)
    }

    @Test
    fun pacingMovesATimeOutsideEveryWindowToTheNextOpenWindow() {
        // The windows leave a gap from 12:30 to 13:00, and the last one ends at 14:00.
        val windows = listOf(
            PacingSchedule(at(10, 12, 0), at(10, 12, 30), false),
            PacingSchedule(at(10, 13, 0), at(10, 13, 30), false),
            PacingSchedule(at(10, 13, 30), at(10, 14, 0), false),
        )
        val pickup = pacedPickup(windows)
        val paced = merchant(pacing = true, pickup = pickup)

        val inWindow = OrderTime(false, at(10, 12, 10))
        // 12:10 lies inside the first window, so the time comes back unchanged.
        assertEquals(inWindow, adjustOrderTimeWithPacing(inWindow, paced, pickup))

        // 12:40 falls in the gap; the expected result is the start of the next window, 13:00.
        val moved = adjustOrderTimeWithPacing(OrderTime(false, at(10, 12, 40)), paced, pickup)
        assertEquals(at(10, 13, 0), moved.dateTime)
        assertTrue(!moved.isAsap && !moved.carryOver)

        // 14:00 equals the end of the last window and there is no later window, so no valid time
        // is expected.
        assertThrows(NoValidOrderTimeFoundException::class.java) {
            adjustOrderTimeWithPacing(OrderTime(false, at(10, 14, 0)), paced, pickup)
        }
    }

    /** Pickup open 09:00-21:00 on May 10 and 11, with pacing [windows] on May 10. */
    private fun pacedPickup(
        windows: List<PacingSchedule> = listOf(PacingSchedule(at(10, 9, 0), at(10, 21, 0), false)),
        schedule: List<Schedule> = twoOpenDays(),
    ) = OrderTypeInfo("pickup-1", schedule.mapIndexed { i, day -> if (i == 0) day.copy(pacing = windows) else day }, 15)

    /**
     * A guest's customer repository: no current customer and no addresses, writes are ignored, and
     * updateCustomer fails the test if it is reached.
     */
    private object NoCustomers : CustomerRepository {
        override suspend fun insertCustomer(customer: com.cylerix.mobile.domain.customer.Customer) = Unit
        override suspend fun updateCards(cards: List<com.cylerix.mobile.domain.customer.Card>) = Unit
        override suspend fun getCurrentCustomer(): com.cylerix.mobile.domain.customer.Customer? = null
        override suspend fun updateCustomer(
            customerName: String,
            phoneNumber: String?,
            birthday: java.time.LocalDate?,
            emailAddress: String?
        ) = throw AssertionError("not expected")

        override suspend fun addUpdateAddress(address: com.cylerix.mobile.domain.customer.Address) = Unit
        override suspend fun getCustomerAddresses() = emptyList<com.cylerix.mobile.domain.customer.Address>()
    }
}
