/*
 * Starts a pickup order for a merchant by asking GetOrderEstimationUseCase for pickup availability
 * and turning its answer into a StartNewPickupOrderResult. When ordering is not possible, no order
 * is created: the result is either CantFulfillOrderBeforeClosing or a thrown
 * NoValidOrderTimeFoundException. Otherwise it creates an empty order at the estimated time,
 * applies the saved default payment method and the contact info, and then rereads the current
 * order and passes it to CurrentOrderWatcher.
 */
package com.cylerix.mobile.domain.usecase.order

import com.cylerix.android.olo.R.style
import com.cylerix.mobile.domain.merchant.Merchant
import com.cylerix.mobile.domain.order.OrderRepository
import com.cylerix.mobile.domain.order.OrderType
import com.cylerix.mobile.domain.ordertype.NoValidOrderTimeFoundException
import com.cylerix.mobile.domain.payment.PaymentRepository
import com.cylerix.mobile.domain.usecase.order.command.UpdateOrderContactInfoUseCase
import com.cylerix.mobile.domain.usecase.order.exception.UnsupportedOrderTypeException
import com.cylerix.mobile.android.getTodayClosingDateTime
import com.cylerix.mobile.android.isAfterOrEqual
import com.cylerix.mobile.android.isOpenNow

/**
 * Use case responsible for starting an order that the customer is picking up at the restaurant.
 */
class StartNewOrderForPickupUseCase(
  val orderWatcher: CurrentOrderWatcher,
  val orderRepository: OrderRepository,
  val paymentRepository: PaymentRepository,
  val getCurrentOrderUseCase: GetCurrentOrderUseCase,
  val getOrderEstimationUseCase: GetOrderEstimationUseCase,
  val updateOrderContactInfoUseCase: UpdateOrderContactInfoUseCase,
) {
  /**
   * Throws UnsupportedOrderTypeException when the merchant has no in-house pickup info, before any
   * repository is called.
   */
  suspend fun run(merchant: Merchant): StartNewPickupOrderResult {
    // throw an exception if pickup is not supported by the merchant
    val orderTypeInfo = merchant.inHousePickupOrderTypeInfo ?: throw UnsupportedOrderTypeException()

    val availability = getOrderEstimationUseCase.run(merchant, OrderType.PICKUP, null)
    when (availability) {
      is OrderingAvailability.CantOrder -> {
        // Earliest pickup is the current time plus the lead time. At 21:40 with a lead time of 25
        // this gives 22:05, so a 22:00 closing returns CantFulfillOrderBeforeClosing and a 23:00
        // closing throws.
        val asapOrderTime = merchant.currentTime.plusMinutes(orderTypeInfo.leadTime.toLong())
        val todayClosingDateTime = merchant.getTodayClosingDateTime(OrderType.PICKUP)
        if (asapOrderTime.isAfterOrEqual(todayClosingDateTime)) {
          return StartNewPickupOrderResult.CantFulfillOrderBeforeClosing
        } else {
          throw NoValidOrderTimeFoundException()
        }
      }
      // Happy path
      else -> {
        // Every availability other than CantOrder is cast to CanOrder to read the time the empty
        // order is created with.
        val orderTime = (availability as OrderingAvailability.CanOrder).orderTime
        orderRepository.createEmptyOrder(
          merchant.merchantId,
          orderTypeInfo.orderTypeId,
          orderTime,
          OrderType.PICKUP,
        )
        setDefaultPaymentMethod(merchant)
        updateOrderContactInfoUseCase.run()
      }
    }

    // Reached only after an order was created, because the CantOrder branch always returns or
    // throws.
    val orderInfo = getCurrentOrderUseCase.getOrderInfo()
    orderWatcher.notifyOrderUpdated(orderInfo)

    return when (availability) {
      is OrderingAvailability.Available -> {
        // A timeLeft of 6 gives OrderStarted, while 5 or less gives OrderStartedClosingSoon.
        if (availability.timeLeft > 5) {
          StartNewPickupOrderResult.OrderStarted
        } else {
          StartNewPickupOrderResult.OrderStartedClosingSoon(timeLeft = availability.timeLeft)
        }
      }
      is OrderingAvailability.PreorderOnly -> {
        StartNewPickupOrderResult.PreorderStarted(
          isOpenNow = merchant.isOpenNow(OrderType.PICKUP),
          asapTime = availability.orderTime.dateTime,
        )
      }
      else -> {
        // Any other CanOrder kind reports CantFulfillOrderBeforeClosing, even though an empty
        // order was created above.
        StartNewPickupOrderResult.CantFulfillOrderBeforeClosing
      }
    }
  }

  suspend fun setDefaultPaymentMethod(merchant: Merchant) {
    // Takes the first saved method flagged as default. If there is none, the payment method is
    // left unchanged.
    val paymentMethod =
      paymentRepository.getSavedPaymentMethods(merchant.merchantId)
        .find { it.isDefault }
    if (paymentMethod != null) {
      orderRepository.updatePaymentMethod(paymentMethod)
    }
  }
}
