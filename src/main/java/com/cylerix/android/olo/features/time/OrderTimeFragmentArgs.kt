/*
 * Holds the merchant id, order type and starting order time that the order time screen is opened
 * with.
 */
package com.cylerix.android.olo.features.time

import com.cylerix.mobile.domain.order.OrderType
import java.time.ZonedDateTime

data class OrderTimeFragmentArgs(
    val merchantId: String,
    val orderType: OrderType,
    val initialOrderTime: ZonedDateTime
)
