/*
 * Turns network-layer merchant and historical-order models into domain objects through two
 * extension functions on a stateless singleton, so callers must have RemoteMapping in scope to
 * call them. The merchant mapping copies flat fields, rebuilds the address and geometry, and
 * creates up to three order-type descriptors, each only when its remote order-type id is present.
 * The historical-order mapping builds the order with its discounts, taxes, surcharges and
 * payments, and maps the embedded location through the merchant mapping. It also derives two
 * contact records and a delivery address from customer data, and picks the order type by comparing
 * the order's type id with the location's ids.
 */
package com.cylerix.android.olo

import com.cylerix.mobile.domain.customer.Address
import com.cylerix.mobile.domain.geo.GeoBounds
import com.cylerix.mobile.domain.geo.GeoPoint
import com.cylerix.mobile.domain.menu.MenuGroupId
import com.cylerix.mobile.domain.merchant.AddressGeometry
import com.cylerix.mobile.domain.merchant.Merchant
import com.cylerix.mobile.domain.merchant.OrderTypeFeature
import com.cylerix.mobile.domain.merchant.OrderTypeInfo
import com.cylerix.mobile.domain.order.ContactInfo
import com.cylerix.mobile.domain.order.Discount
import com.cylerix.mobile.domain.order.HistoricalOrderInfo
import com.cylerix.mobile.domain.order.OrderType
import com.cylerix.mobile.domain.order.Surcharge
import com.cylerix.mobile.domain.order.Tax
import com.cylerix.mobile.domain.order.history.HistoricalOrder
import com.cylerix.mobile.domain.payment.OrderPayment
import com.cylerix.olo.data.network.model.merchant.RemoteMerchant
import com.cylerix.olo.data.network.model.order.history.RemoteHistoricalOrderInfo
import java.math.BigDecimal
import com.cylerix.mobile.android.getDomainDeliverySchedule
import com.cylerix.mobile.android.getDomainPickupSchedule

// Converts remote merchant and historical order info into domain objects.
object RemoteMapping {
    /**
     * Nullable loyalty and pacing flags default to false. Each of the three OrderTypeInfo fields
     * is null unless its id is non-blank: a pickup id of null, "" or "  " gives a null
     * inHousePickupOrderTypeInfo. A null schedule list is passed to the schedule builders as an
     * empty list.
     */
    fun RemoteMerchant.toDomain(): Merchant {
        // Field values are mostly copied one-to-one. Only the address, featured menu group id and
        // geometry are rebuilt into domain types.
        return Merchant(
            locationId = id,
            merchantId = merchantId,
            asapOnly = asapOnly,
            loyaltyEnabled = cyleRixLoyaltyEnabled ?: false,
            orgName = orgName,
            name = name,
            address = Address(
                city = city,
                provinceCode = state,
                address1 = street1,
                address2 = street2,
                zipCode = zipCode
            ),
            phone = phone,
            featuredMenuGroupId = MenuGroupId(featuredMenuGroupId),
            addressGeometry = this.addressGeometry.let {
                // Latitude and longitude are copied unchanged for the location and for both bounds
                // corners. `let` is used without a safe call, so the remote geometry and its
                // nested points must be non-null here.
                AddressGeometry(
                    location = GeoPoint(
                        latitude = it.location.lat,
                        longitude = it.location.lng
                    ),
                    locationType = it.locationType,
                    bounds = GeoBounds(
                        southwest = GeoPoint(
                            latitude = it.bounds.southwest.lat,
                            longitude = it.bounds.southwest.lng
                        ),
                        northeast = GeoPoint(
                            latitude = it.bounds.northeast.lat,
                            longitude = it.bounds.northeast.lng
                        )
                    )
                )
            },
            currentTime = this.currentTimestamp,
            giftCardTippable = this.giftCardTippable,
            giftCardPaymentEnabled = this.giftCardPaymentEnabled,
            allowGuestCheckout = this.allowGuestCheckout,
            pauseUntil = this.pauseUntil,
            orderPacingEnabled = this.orderPacingEnabled ?: false,
            maxOrderAmount = this.maxOrderAmount,
            inHousePickupOrderTypeInfo = this.orderTypeIds.pickup.takeIf { !it.isNullOrBlank() }?.let { orderTypeId ->
                OrderTypeInfo(
                    orderTypeId = orderTypeId,
                    schedule = getDomainPickupSchedule(this.schedule ?: listOf(), orderTypeId),
                    leadTime = this.pickupLeadTimeMinutes,
                    minAmount = null,
                    payLaterEnabled = this.pickupPayLaterEnabled,
                )
            },
            inHouseDeliveryOrderTypeInfo = this.orderTypeIds.delivery.takeIf { !it.isNullOrBlank() }?.let { orderTypeId ->
                OrderTypeInfo(
                    orderTypeId = orderTypeId,
                    schedule = getDomainDeliverySchedule(this.schedule ?: listOf(), orderTypeId),
                    leadTime = this.deliveryLeadTimeMinutes,
                    minAmount = this.deliveryMinAmount,
                    payLaterEnabled = this.deliveryPayLaterEnabled,
                )
            },
            doorDashDeliveryOrderTypeInfo = this.orderTypeIds.doorDashDrive.takeIf { !it.isNullOrBlank() }?.let { orderTypeId ->
                OrderTypeInfo(
                    orderTypeId = orderTypeId,
                    schedule = getDomainPickupSchedule(this.schedule ?: listOf(), orderTypeId),
                    leadTime = this.doorDashDelivery?.leadTimeMinutes ?: 0,
                    minAmount = this.doorDashDelivery?.minAmount,
                    payLaterEnabled = false,
                    features = listOf(OrderTypeFeature.CONTACTLESS_DELIVERY),
                )
            },
        )
    }

    /**
     * The order, its location and the customer are each mapped separately. The order type is then
     * chosen by id matching, in the if-chain at the end.
     */
    fun RemoteHistoricalOrderInfo.toDomain(): HistoricalOrderInfo = HistoricalOrderInfo(
        order = order.run {
            HistoricalOrder(
                merchantId = merchantId,
                id = id,
                orderNumber = orderNumber,
                items = items.map { it.toDomain() },
                orgId = orgId,
                locationId = locationId,
                name = name,
                orderTypeId = orderTypeId,
                orderTypeName = orderTypeName,
                gratuity = gratuity,
                discounts = discounts.map {
                    // The discount id comes from the reward id field. Only the display amount is
                    // kept as the discount amount.
                    Discount(
                        id = it.cyleRixRewardId,
                        name = it.discountName,
                        amount = it.displayAmount
                    )
                },
                preDiscountSubtotal = preDiscountSubtotal,
                postDiscountSubtotal = postDiscountSubtotal,
                displayTotalAmount = displayTotalAmount,
                displayTaxes = displayTaxes.map {
                    // Each tax keeps just its name and display amount.
                    Tax(
                        name = it.name,
                        value = it.displayAmount
                    )
                },
                surcharges = surcharges.map {
                    // Surcharges keep their taxable flag alongside name and display amount.
                    Surcharge(
                        name = it.surchargeName,
                        value = it.displayAmount,
                        taxable = it.taxable,
                    )
                },
                loyaltyPointsEarned = loyaltyPointsEarned ?: 0,
                thirdPartyDeliveryInfo = thirdPartyDeliveryInfo?.toDomain(),
                tableNumber = tableNumber,
                checkId = checkId,
                payments = payments
                    .map {
                        // A payment's subtype depends on which card info is present. Credit card
                        // is checked first, so a payment carrying both credit and gift card info
                        // becomes CreditCard. A payment with neither becomes Cash. A null tip
                        // becomes zero in every branch.
                        when {
                            // The card number is exposed as the display name, and the card type is
                            // carried as the type.
                            it.creditCardInfo != null ->
                                OrderPayment.CreditCard(
                                    name = it.name,
                                    amount = it.amount,
                                    totalAmount = it.totalAmount,
                                    tipAmount = it.tipAmount ?: BigDecimal.ZERO,
                                    displayName = it.creditCardInfo.cardNumber,
                                    type = it.creditCardInfo.cardType,
                                )
                            // Gift card payments have no card type, only the card number as
                            // display name.
                            it.giftCardInfo != null ->
                                OrderPayment.GiftCard(
                                    name = it.name,
                                    amount = it.amount,
                                    totalAmount = it.totalAmount,
                                    tipAmount = it.tipAmount ?: BigDecimal.ZERO,
                                    displayName = it.giftCardInfo.cardNumber
                                )
                            else ->
                                OrderPayment.Cash(
                                    name = it.name,
                                    amount = it.amount,
                                    totalAmount = it.totalAmount,
                                    tipAmount = it.tipAmount ?: BigDecimal.ZERO,
                                )
                        }
                    }
                    .takeIf { it.isNotEmpty() }
                    // Orders without recorded payments are shown as a cash payment of the full total.
                    ?: listOf(
                        OrderPayment.Cash(
                            name = "Cash",
                            amount = order.displayTotalAmount,
                            totalAmount = order.displayTotalAmount,
                            tipAmount = BigDecimal.ZERO,
                        )
                    ),
                balanceDueAmount = balanceDueAmount,

                contactInfo = customer.run {
                    // This order-level contact replaces any null name, email or phone with an
                    // empty string. The top-level customerContactInfo below passes names and email
                    // through as they are.
                    ContactInfo(
                        firstName = firstName ?: "",
                        lastName = lastName ?: "",
                        email = email ?: "",
                        phoneNumber = phoneNo ?: "",
                    )
                },
                loyaltyId = loyaltyId,
                orderDateTime = orderDateTime,
                notes = scheduledNotes
            )
        },
        location = location.toDomain(),
        customerContactInfo = this.customer.run {
            // Phone falls back from phoneNumber1 to phoneNumber2, then to "". For example, null
            // and "555-0100" give "555-0100".
            ContactInfo(
                firstName = firstName,
                lastName = lastName,
                email = email,
                phoneNumber = phoneNumber1 ?: phoneNumber2 ?: "",
            )
        },
        deliveryAddress = customer.run {
            // Arguments are positional. Missing city, state, street1 and zip become "", while
            // street2 is passed through as is.
            Address(
                null,
                city ?: "",
                "",
                state ?: "",
                street1 ?: "",
                street2,
                zip ?: "",
                false,
            )
        },
        orderType =
            if (order.orderTypeId == location.orderTypeIds.delivery) {
                // Delivery is matched before pickup, so if the location uses the same id for both,
                // the order is DELIVERY.
                OrderType.DELIVERY
            } else if (order.orderTypeId == location.orderTypeIds.pickup) {
                // Only an id equal to the location's pickup id yields PICKUP.
                OrderType.PICKUP
            } else {
                // Any other id falls through to DELIVERY, including the location's doorDashDrive
                // id, which is never compared.
                OrderType.DELIVERY
            },
    )

}
