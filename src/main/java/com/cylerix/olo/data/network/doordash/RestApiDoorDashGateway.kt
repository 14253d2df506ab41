/*
 * Talks to a DoorDash REST service to estimate delivery times, check addresses, validate orders
 * and create deliveries. Each operation encodes an authorization header from the merchant ID and
 * service key, builds a request from merchant and order data, and calls the service. A successful
 * body is mapped to a domain value; otherwise the parsed error message is thrown as an
 * OrderException. getEstimation and validateAddress share the estimate endpoint and differ in the
 * times and two boolean flags they send. The OrderTime that getEstimation returns feeds the time
 * fields sent by createDelivery and validateOrder.
 */
package com.cylerix.olo.data.network.doordash

import com.cylerix.mobile.domain.customer.Address
import com.cylerix.mobile.domain.merchant.Merchant
import com.cylerix.mobile.domain.order.OrderException
import com.cylerix.mobile.domain.order.OrderInfo
import com.cylerix.mobile.domain.order.OrderTime
import com.cylerix.mobile.domain.order.delivery.DeliveryMethod
import com.cylerix.mobile.domain.ordertype.delivery.UnknownAddressException
import com.cylerix.mobile.domain.ordertype.delivery.doordash.DoorDashDeliveryInfo
import com.cylerix.mobile.domain.ordertype.delivery.doordash.DoorDashGateway
import com.cylerix.olo.data.network.doordash.auth.AndroidAuthorizationHeaderEncoder
import com.cylerix.olo.data.network.doordash.auth.AuthorizationHeaderEncoder
import com.cylerix.olo.data.network.doordash.model.DoorDashCreateDeliveryRequest
import com.cylerix.olo.data.network.doordash.model.DoorDashCustomer
import com.cylerix.olo.data.network.doordash.model.DoorDashEstimateRequest
import com.cylerix.olo.data.network.doordash.model.DoorDashValidateOrderRequest
import java.math.BigDecimal
import java.time.ZonedDateTime
import com.cylerix.android.olo.toDoorDashAddress

/**
 * The encoder and both factories have defaults, so callers must supply only the service, the error
 * parser and the service key.
 */
class RestApiDoorDashGateway(
    private val service: DoorDashRestService,
    private val authorizationHeaderEncoder: AuthorizationHeaderEncoder =
        AndroidAuthorizationHeaderEncoder(),
    private val errorParser: DoorDashErrorParser,
    private val serviceKey: String,
    private val validateOrderRequestFactory: ValidateOrderRequestFactory =
        ValidateOrderRequestFactory(),
    private val createOrderRequestFactory: CreateOrderRequestFactory =
        CreateOrderRequestFactory()
) : DoorDashGateway {

    override suspend fun getEstimation(
        scheduledTime: ZonedDateTime?,
        asapTime: ZonedDateTime?,
        merchant: Merchant,
        address: Address
    ): OrderTime {

        // Exactly one of scheduledTime and asapTime must be non-null; otherwise require throws
        // IllegalArgumentException before any network call.
        require(scheduledTime != null && asapTime == null ||
                scheduledTime == null && asapTime != null)

        // A scheduled request always counts as same day. For ASAP, each value's local date in its
        // own zone is compared: a merchant clock at 23:50 with asapTime at 00:20 the next day
        // gives false.
        val sameDay = asapTime == null ||
                merchant.currentTime.toLocalDate() == asapTime.toLocalDate()

        val authorizationHeader =
            authorizationHeaderEncoder.encode(merchant.merchantId, serviceKey)
        // A scheduled time is sent as pickupTime and an ASAP time as deliveryTime, with the other
        // left null.
        val estimateRequest = DoorDashEstimateRequest(
            pickupAddress = merchant.address.toDoorDashAddress(),
            dropoffAddress = address.toDoorDashAddress(),
            pickupTime = if (asapTime == null) scheduledTime else null,
            deliveryTime = if (asapTime != null) asapTime else null,
            externalStoreId = merchant.merchantId,
            externalBusinessName = merchant.displayLocationName
        )
        // Sends false and sameDay as the two flags, while validateAddress sends true for both.
        val estimateResponse = service.estimate(
            authorizationHeader,
            false,
            sameDay,
            estimateRequest
        )
        if (estimateResponse.isSuccessful) {
            // A successful status with an empty body is still treated as a failure.
            val body = estimateResponse.body() ?: throw OrderException(
                "Can't estimate delivery time"
            )
            val scheduled = scheduledTime != null
            // isAsap is true only when no scheduled time was given. Both returned times keep their
            // instant but move into the merchant's zone: dateTime holds the pickup time and
            // displayDateTime the delivery time.
            return OrderTime(
                isAsap = !scheduled,
                dateTime = body.pickupTime.withZoneSameInstant(merchant.currentTime.zone),
                displayDateTime = body.deliveryTime.withZoneSameInstant(merchant.currentTime.zone)
            )
        } else {
            // The message from the parsed error body becomes the exception message.
            val error = errorParser.parse(estimateResponse).error
            throw OrderException(error)
        }
    }

    override suspend fun createDelivery(
        merchant: Merchant,
        orderInfo: OrderInfo,
        orderTime: OrderTime,
        serviceFee: BigDecimal?
    ): DoorDashDeliveryInfo {
        val authorizationHeader =
            authorizationHeaderEncoder.encode(merchant.merchantId, serviceKey)
        val asap = orderTime.isAsap
        // The business name falls back to merchant.name when orgName is blank, and the order ID
        // serves as both platformReference and externalDeliveryId. An ASAP order sends dateTime as
        // the pickup time; otherwise displayDateTime is sent as the delivery time.
        val createDeliveryRequest = DoorDashCreateDeliveryRequest(
            platformReference = orderInfo.order.id,
            pickupAddress = merchant.address.toDoorDashAddress(),
            pickupInstructions = null,
            pickupPhoneNumber = merchant.phone,
            dropoffAddress = orderInfo.address.toDoorDashAddress(),
            externalBusinessName = merchant.orgName.ifBlank { merchant.name },
            customer = DoorDashCustomer(
                orderInfo.contactInfo.phoneNumber,
                firstName = orderInfo.contactInfo.firstName,
                lastName = orderInfo.contactInfo.lastName,
                email = orderInfo.contactInfo.email
            ),
            dropoffInstructions = orderInfo.dropOffInstructions,
            orderValueCents = orderInfo.order.postDiscountSubtotal
                .multiply(BigDecimal(100)).toInt(),
            tipValueCents = serviceFee?.multiply(BigDecimal(100))?.toInt(),
            pickupTime = if (asap) orderTime.dateTime else null,
            deliveryTime = if (asap) null else orderTime.displayDateTime,
            externalDeliveryId = orderInfo.order.id,
            externalStoreId = merchant.merchantId,
            pickupBusinessName = merchant.orgName.ifBlank { merchant.name },
            isContactlessDelivery = orderInfo.deliveryMethod == DeliveryMethod.CONTACTLESS,
            numItems = orderInfo.order.items.size
        )
        val createDeliveryResponse = service.createDelivery(
            authorizationHeader, createDeliveryRequest)
        if (createDeliveryResponse.isSuccessful) {
            // An empty success body fails the same way as an error status.
            val body = createDeliveryResponse.body() ?: throw OrderException(
                "Can't create DoorDash delivery"
            )
            // Copies the delivery ID, provider ID, estimated pickup and delivery times, and
            // tracking URL from the response.
            return DoorDashDeliveryInfo(
                id = body.id,
                providerId = body.providerId,
                estimatedPickupTime = body.estimatedPickupTime,
                estimatedDeliveryTime = body.estimatedDeliveryTime,
                deliveryTrackingUrl = body.deliveryTrackingUrl
            )
        } else {
            val body = errorParser.parse(createDeliveryResponse)
            throw OrderException(body.error)
        }
    }

    /**
     * Returns normally on success and throws OrderException otherwise. The request mirrors
     * createDelivery's but uses displayLocationName as the business name and sends no contactless
     * flag or pickup business name.
     */
    override suspend fun validateOrder(
        merchant: Merchant,
        orderInfo: OrderInfo,
        preferredTime: OrderTime,
        serviceFee: BigDecimal?
    ) {
        val authorizationHeader =
            authorizationHeaderEncoder.encode(merchant.merchantId, serviceKey)
        val asap = preferredTime.isAsap
        val validateRequest = DoorDashValidateOrderRequest(
            platformReference = orderInfo.order.id,
            pickupAddress = merchant.address.toDoorDashAddress(),
            pickupPhoneNumber = merchant.phone,
            dropoffAddress = orderInfo.address.toDoorDashAddress(),
            customer = DoorDashCustomer(
                orderInfo.contactInfo.phoneNumber,
                firstName = orderInfo.contactInfo.firstName,
                lastName = orderInfo.contactInfo.lastName,
                email = orderInfo.contactInfo.email
            ),
            pickupInstructions = null,
            orderValueCents = orderInfo.order.postDiscountSubtotal
                .multiply(BigDecimal(100)).toInt(),
            tipValueCents = serviceFee?.multiply(BigDecimal(100))?.toInt(),
            pickupTime = if (asap) preferredTime.dateTime else null,
            deliveryTime = if (asap) null else preferredTime.displayDateTime,
            externalDeliveryId = orderInfo.order.id,
            numItems = orderInfo.order.items.size,
            externalStoreId = merchant.merchantId,
            externalBusinessName = merchant.displayLocationName
        )
        val validateResponse = service.validateOrder(authorizationHeader, validateRequest)
        if (!validateResponse.isSuccessful) {
            val error = errorParser.parse(validateResponse).error
            throw OrderException(error)
        }
    }

    override suspend fun validateAddress(merchant: Merchant, address: Address): Boolean {
        // An address whose toString is blank is rejected with UnknownAddressException before any
        // request is sent.
        if (address.toString().isBlank()) {
            throw UnknownAddressException()
        }
        val authorizationHeader = authorizationHeaderEncoder.encode(merchant.merchantId, serviceKey)
        val estimateRequest = DoorDashEstimateRequest(
            pickupAddress = merchant.address.toDoorDashAddress(),
            dropoffAddress = address.toDoorDashAddress(),
            pickupTime = null,
            deliveryTime = null,
            externalStoreId = merchant.merchantId,
            externalBusinessName = merchant.displayLocationName
        )
        // Any successful response counts as deliverable and its body is ignored. A failure throws
        // rather than returning false.
        val estimateResponse = service.estimate(
            authorizationHeader,
            true,
            true,
            estimateRequest
        )
        if (estimateResponse.isSuccessful) {
            return true
        } else {
            val error = errorParser.parse(estimateResponse)
            throw OrderException(error.error)
        }
    }
}
