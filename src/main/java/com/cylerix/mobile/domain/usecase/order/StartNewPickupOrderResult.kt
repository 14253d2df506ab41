package com.cylerix.mobile.domain.usecase.order

import java.time.ZonedDateTime

/**
 * The use case builds OrderStartedClosingSoon only with a timeLeft of 5 or less, and it can return
 * CantFulfillOrderBeforeClosing after creating an order.
 */
sealed class StartNewPickupOrderResult {
  /**
   * The order was started and is OK for ordering.
   */
  object OrderStarted : StartNewPickupOrderResult()

  /**
   * The order was started but the merchant is about to close.
   *
   * @param timeLeft The time left for the customer to complete their order.
   */
  data class OrderStartedClosingSoon(val timeLeft: Int) : StartNewPickupOrderResult()

  /**
   * The order cannot be fulfilled before the merchant closes.
   */
  object CantFulfillOrderBeforeClosing : StartNewPickupOrderResult()

  /**
   * The order was started and is OK for ordering only as preorder.
   */
  data class PreorderStarted(val isOpenNow: Boolean, val asapTime: ZonedDateTime) : StartNewPickupOrderResult()
}
