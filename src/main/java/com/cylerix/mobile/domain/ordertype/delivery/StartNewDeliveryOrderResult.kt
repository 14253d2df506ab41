package com.cylerix.mobile.domain.ordertype.delivery

import java.time.ZonedDateTime

/**
 * Sealed so callers can match every outcome exhaustively. CantFulfillOrderBeforeClosing can also
 * be returned after an order was created, from the fallback branch of run.
 */
sealed class StartNewDeliveryOrderResult {
    /**
     * The order has been started and is ready to have items added.
     */
    object OrderStarted: StartNewDeliveryOrderResult()

    /**
     * The order has been started and is ready to have items added,
     * but the merchant is closing soon.
     */
    data class OrderStartedClosingSoon(val timeLeft: Int): StartNewDeliveryOrderResult()

    /**
     * An order could not be started before the merchant closes.
     */
    object CantFulfillOrderBeforeClosing: StartNewDeliveryOrderResult()

    /**
     * An order has been started, but only pre-orders are available,
     * and the earliest available order time has been passed to be shown to the user.
     */
    data class PreorderStarted(val isOpenNow: Boolean, val asapTime: ZonedDateTime): StartNewDeliveryOrderResult()
}
