package com.cylerix.olo.data.network.model.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Network request to resend an order receipt to the given recipients
 */
@JsonClass(generateAdapter = true)
class ResendReceiptRequest(
    @param:Json(name = "recipients")
    val recipients: String
)
