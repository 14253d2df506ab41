/*
 * Decides whether the current order's requested time can stand and maps the outcome to a
 * ValidateOrderTimeResult. run reads the merchant from the watcher's current order. Without order
 * pacing it defers to updateAsap; otherwise the repository validates the time, and a
 * pacing-capacity failure becomes a suggested alternate, a request to pick a new time, or
 * ordering-not-available. updateAsap refreshes an ASAP order's stored time and notifies the
 * watcher.
 */
package com.cylerix.mobile.domain.usecase.order.time

import com.cylerix.mobile.domain.order.OrderRepository
import com.cylerix.mobile.domain.order.OrderTime
import com.cylerix.mobile.domain.order.PacingCapacityException
import com.cylerix.mobile.domain.merchant.MerchantRepository
import com.cylerix.mobile.domain.ordertype.NoValidOrderTimeFoundException
import com.cylerix.mobile.domain.usecase.order.CurrentOrderWatcher
import com.cylerix.mobile.domain.usecase.order.GetAsapTimeForOrderUseCase
import com.cylerix.mobile.domain.usecase.order.GetCurrentOrderUseCase
import kotlinx.coroutines.flow.first

class ValidateOrderTimeUseCase(
    val orderWatcher: CurrentOrderWatcher,
    val orderRepository: OrderRepository,
    val merchantRepository: MerchantRepository,
    val getAsapTimeForOrderUseCase: GetAsapTimeForOrderUseCase,
    val getCurrentOrderUseCase: GetCurrentOrderUseCase
) {

    suspend fun run(time: OrderTime): ValidateOrderTimeResult {
        val merchantId = orderWatcher.value.order.merchantId
        // Only the first emission of the merchant details flow is used.
        val merchant = merchantRepository.getMerchantDetails(merchantId).first()
        if (!merchant.orderPacingEnabled) {
            // Without pacing, the passed time is never validated; only ASAP orders are refreshed.
            return updateAsap()
        }
        return try {
            orderRepository.validateOrderTime(time)
            ValidateOrderTimeResult.Ok
        } catch (e: PacingCapacityException) {
            if (e.alternateDateTimes.isNotEmpty()) {
                // The first alternate is the one offered.
                val recommendedDateTime = e.alternateDateTimes.first()
                ValidateOrderTimeResult.UseSuggestedTime(recommendedDateTime)
            } else {
                try {
                    val orderInfo = orderWatcher.value
                    // The returned time is discarded; the call only probes whether any valid time
                    // exists, and its absence becomes OrderingNotAvailable.
                    getAsapTimeForOrderUseCase.run(
                        merchantId = orderInfo.order.merchantId,
                        orderType = orderInfo.orderType
                    )
                    ValidateOrderTimeResult.ChooseNewTime
                } catch (e: NoValidOrderTimeFoundException) {
                    ValidateOrderTimeResult.OrderingNotAvailable
                }
            }
        }
    }

    suspend fun updateAsap(): ValidateOrderTimeResult {
        return try {
            val orderInfo = orderWatcher.value
            val merchantId = orderInfo.order.merchantId
            if (orderInfo.orderDateTime.isAsap) {
                val updatedTime = getAsapTimeForOrderUseCase.run(
                    merchantId = merchantId,
                    orderType = orderInfo.orderType
                )
                // An ASAP order dated Monday whose fresh ASAP time is Tuesday yields ChooseNewTime
                // instead of moving the order to the next day.
                if (updatedTime.dateTime.toLocalDate()
                        .isAfter(orderInfo.orderDateTime.dateTime.toLocalDate())
                ) {
                    ValidateOrderTimeResult.ChooseNewTime
                } else {
                    orderRepository.updateOrderTime(updatedTime)
                    // Order info is re-read after the update so watchers see the stored time.
                    orderWatcher.notifyOrderUpdated(getCurrentOrderUseCase.getOrderInfo())
                    ValidateOrderTimeResult.Ok
                }
            } else {
                // Scheduled, non-ASAP times are left unchanged.
                ValidateOrderTimeResult.Ok
            }
        } catch (e: NoValidOrderTimeFoundException) {
            ValidateOrderTimeResult.OrderingNotAvailable
        }
    }
}
