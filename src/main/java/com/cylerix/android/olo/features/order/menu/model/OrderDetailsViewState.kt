/*
 * The order details header is Loading, Error, or Success, which holds the order type, the title,
 * the address, the delivery and pickup flags, and the estimate text.
 */
package com.cylerix.android.olo.features.order.menu.model

import androidx.annotation.StringRes
import com.cylerix.mobile.domain.order.OrderType

sealed class OrderDetailsViewState {
    data class Success(
        val orderType: OrderType,
        @StringRes val titleResId: Int,
        val addressText: String,
        val deliveryAvailable: Boolean,
        val pickupAvailable: Boolean,
        val orderEstimationText: String
    ) :
        OrderDetailsViewState()

    object Loading : OrderDetailsViewState()
    object Error : OrderDetailsViewState()
}
