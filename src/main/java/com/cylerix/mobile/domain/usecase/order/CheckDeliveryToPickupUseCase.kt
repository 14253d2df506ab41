/*
 * Decides whether the current order can switch to pickup at a chosen time. If the order's merchant
 * has in-house pickup, the time is checked against that pickup's lead time and schedule.
 * Otherwise, pickup-capable merchants in the same group are gathered, and the one nearest the
 * order's geocoded address is suggested. No state is changed.
 */
package com.cylerix.mobile.domain.usecase.order

import com.cylerix.mobile.domain.geo.Geocoder
import com.cylerix.mobile.domain.geo.distanceTo
import com.cylerix.mobile.domain.merchant.MerchantRepository
import com.cylerix.mobile.domain.order.OrderTime
import com.cylerix.mobile.domain.usecase.OrderTimeValidator
import kotlinx.coroutines.flow.first

class CheckDeliveryToPickupUseCase(
    private val geocoder: Geocoder,
    private val merchantRepository: MerchantRepository,
    private val getCurrentOrderUseCase: GetCurrentOrderUseCase
) {

    suspend fun run(time: OrderTime): CheckDeliveryToPickupResult {
        val info = getCurrentOrderUseCase.getOrderInfo()
        val currentMerchant =
            merchantRepository.getMerchantDetails(info.order.merchantId).first()
        val hasInHousePickup = currentMerchant.inHousePickupOrderTypeInfo
        if (hasInHousePickup != null) {
            // The merchant's current time, not the device clock, is passed as the reference time.
            val isValidTime = OrderTimeValidator.isValidForSchedule(
                currentMerchant.currentTime.toLocalDateTime(),
                time.dateTime.toLocalDateTime(),
                hasInHousePickup.leadTime,
                hasInHousePickup.schedule
            )
            return if (isValidTime) {
                CheckDeliveryToPickupResult.PickupAvailable
            } else {
                CheckDeliveryToPickupResult.ChangeTime
            }
        } else {
            // Only group members with pickup count, and an empty set gives PickupNotAvailable.
            val merchants =
                merchantRepository.getMerchantGroupById(currentMerchant.merchantId).merchants.filter {
                    it.hasPickup
                }.toSet()
            val geoPoint = geocoder.getGeoPointFromAddress(info.address)
            return if (merchants.isEmpty()) {
                CheckDeliveryToPickupResult.PickupNotAvailable
            } else {
                // The nearest merchant by distance wins; for example, at distances 3 and 1, the
                // one at 1 is chosen. If geocoding gives no point, the set's first merchant is
                // used.
                val closestMerchant = geoPoint?.let { point ->
                    merchants.minByOrNull { point.distanceTo(it.addressGeometry.location) }
                } ?: merchants.first()
                // Details of the first available location are loaded; the result is not used
                merchantRepository.getMerchantDetails(merchants.first().merchantId).first()
                CheckDeliveryToPickupResult.UseThisLocation(
                    suggestedLocation = closestMerchant,
                    availableLocations = merchants,
                    userGeoPoint = geoPoint
                )
            }
        }
    }
}
