/*
 * Estimates an order time for a merchant and order type by picking one of three estimators. run
 * loads the merchant's details from the repository and hands them to getOrderTime, and callers
 * that already hold a Merchant can call getOrderTime directly. Delivery uses the DoorDash
 * estimator only when the merchant has DoorDash delivery info, and the in-house delivery estimator
 * otherwise. Pickup always uses the in-house pickup estimator.
 */
package com.cylerix.mobile.domain.usecase.order

import com.cylerix.mobile.domain.customer.Address
import com.cylerix.mobile.domain.logger.Logger
import com.cylerix.mobile.domain.merchant.Merchant
import com.cylerix.mobile.domain.merchant.MerchantRepository
import com.cylerix.mobile.domain.order.OrderTime
import com.cylerix.mobile.domain.order.OrderType
import com.cylerix.mobile.domain.ordertype.OrderTimeEstimator
import kotlinx.coroutines.flow.last

class GetAsapTimeForOrderUseCase(
    private val merchantRepository: MerchantRepository,
    private val inHouseDeliveryOrderTimeEstimator: OrderTimeEstimator,
    private val doorDashDeliveryOrderTimeEstimator: OrderTimeEstimator,
    private val inHousePickupOrderTimeEstimator: OrderTimeEstimator,
    private val orderWatcher: CurrentOrderWatcher,
    private val logger: Logger
) {

    suspend fun run(
        merchantId: String,
        orderType: OrderType,
        address: Address? = null
    ): OrderTime {
        // last() waits for the flow to complete and takes its final emission, so this suspends
        // until the repository's flow ends; an empty flow throws NoSuchElementException.
        val currentMerchant: Merchant = merchantRepository.getMerchantDetails(merchantId).last()
        return getOrderTime(
            orderType = orderType,
            merchant = currentMerchant,
            address = address
        )
    }

    suspend fun getOrderTime(
        orderType: OrderType,
        merchant: Merchant,
        address: Address?
    ): OrderTime {
        return when (orderType) {
            OrderType.DELIVERY -> {
                if (merchant.doorDashDeliveryOrderTypeInfo != null) {
                    logger.logDebug(message = "Using doorDashDeliveryAsapTimeEstimator")
                    // Fall back to the address of the current order, if there is one
                    val currentAddress =
                        address ?: if (orderWatcher.currentOrNull != null) orderWatcher.value.address else null
                    // Only this estimator gets an address; the second argument is null in every
                    // branch.
                    doorDashDeliveryOrderTimeEstimator.estimate(merchant, null, currentAddress)
                } else {
                    logger.logDebug(message = "Using inHouseDeliveryAsapTimeEstimator")
                    inHouseDeliveryOrderTimeEstimator.estimate(merchant, null, null)
                }
            }

            OrderType.PICKUP -> {
                logger.logDebug(message = "Using inHousePickupAsapTimeEstimator")
                inHousePickupOrderTimeEstimator.estimate(merchant, null, null)
            }
        }

    }
}
