/*
 * Describes one merchant location and its ordering settings, and derives a display name and the
 * order types it offers from the nullable order-type infos.
 */
package com.cylerix.mobile.domain.merchant

import com.cylerix.mobile.domain.customer.Address
import com.cylerix.mobile.domain.menu.MenuGroupId
import java.math.BigDecimal
import java.time.ZonedDateTime

data class Merchant(
    val locationId: String,
    val merchantId: String,
    val asapOnly: Boolean,
    val loyaltyEnabled: Boolean,
    val orgName: String,
    val name: String,
    val address: Address,
    val phone: String,
    val featuredMenuGroupId: MenuGroupId,
    val addressGeometry: AddressGeometry,
    val currentTime: ZonedDateTime,
    val giftCardTippable: Boolean,
    val giftCardPaymentEnabled: Boolean,
    val allowGuestCheckout: Boolean,
    val pauseUntil: ZonedDateTime?,
    val orderPacingEnabled: Boolean,
    val maxOrderAmount: BigDecimal?,
    val inHousePickupOrderTypeInfo: OrderTypeInfo?,
    val inHouseDeliveryOrderTypeInfo: OrderTypeInfo?,
    val doorDashDeliveryOrderTypeInfo: OrderTypeInfo?,
) {

    /**
     * Falls back to orgName when name is empty or whitespace only.
     */
    val displayLocationName: String
        get() = if (name.isBlank()) orgName else name

    /**
     * True if either delivery info has a non-blank orderTypeId; a null info counts the same as a
     * blank id.
     */
    val hasDelivery: Boolean
        get() =
            !inHouseDeliveryOrderTypeInfo?.orderTypeId.isNullOrBlank() ||
                    !doorDashDeliveryOrderTypeInfo?.orderTypeId.isNullOrBlank()

    /**
     * Only in-house pickup is checked; a null info or blank id gives false.
     */
    val hasPickup: Boolean
        get() = !inHousePickupOrderTypeInfo?.orderTypeId.isNullOrBlank()

}
