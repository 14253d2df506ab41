/*
 * Checks whether a merchant can deliver in-house to an address, or which other location could take
 * the order instead. The address is geocoded, and the repository returns the location ids that are
 * valid for that point. Each id other than the merchant's own is resolved to its full details. A
 * location is kept only if it has a non-empty in-house delivery schedule.
 */
package com.cylerix.mobile.domain.ordertype.delivery.inhouse

import com.cylerix.mobile.domain.customer.Address
import com.cylerix.mobile.domain.geo.Geocoder
import com.cylerix.mobile.domain.geo.distanceTo
import com.cylerix.mobile.domain.merchant.Merchant
import com.cylerix.mobile.domain.merchant.MerchantRepository
import com.cylerix.mobile.domain.ordertype.delivery.CheckDeliveryAddressUseCase
import com.cylerix.mobile.domain.ordertype.delivery.CheckDeliveryResult
import com.cylerix.mobile.domain.ordertype.delivery.UnknownAddressException

import kotlinx.coroutines.flow.first

class CheckInHouseDeliveryAddressUseCase(
    private val geocoder: Geocoder,
    private val merchantRepository: MerchantRepository,
) : CheckDeliveryAddressUseCase {

    override suspend fun run(merchant: Merchant, address: Address): CheckDeliveryResult {
        // An address the geocoder cannot place ends the check with UnknownAddressException instead
        // of returning a result.
        val status = geocoder.getGeoPointFromAddress(address) ?: throw UnknownAddressException()
        val validLocations = merchantRepository.getValidLocations(
            merchantId = merchant.merchantId,
            geoPoint = status,
        ).let { merchantIds ->
            if (merchantIds.contains(merchant.merchantId)) {
                // This return leaves run itself, not just the let block, so no details are loaded
                // when the merchant's own id is valid.
                return CheckDeliveryResult.DeliveryAvailable
            }
            merchantIds.map { merchantId ->
                merchantRepository.getMerchantDetails(merchantId = merchantId).first()
            }
        }.filter { it.inHouseDeliveryOrderTypeInfo?.schedule.isNullOrEmpty() == false }
        return if (validLocations.isEmpty()) {
            CheckDeliveryResult.NotAvailable(pickupAvailable = merchant.hasPickup)
        } else {
            // Of the remaining locations, the one nearest the geocoded point is picked. The full
            // set of locations and the point are returned with it.
            CheckDeliveryResult.UseThisLocation(validLocations.minBy { status.distanceTo(it.addressGeometry.location) },
                validLocations.toSet(), status)
        }
    }
}
