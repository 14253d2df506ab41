/*
 * Wraps the list of payment entries that arrives under the payment_info key.
 */
package com.cylerix.olo.data.network.model.customer.payments

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GetPaymentDetailsResponse(
    @Json(name = "payment_info")
    val paymentInfo: List<RemoteCustomerPaymentInfo>
)
