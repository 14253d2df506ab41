/*
 * Holds what the delivery-method screen renders: the selected method, plus instruction text and
 * its hint as text containers.
 */
package com.cylerix.android.olo.features.checkout.summary.delivery.method.model

import com.cylerix.android.util.text.TextContainer
import com.cylerix.mobile.domain.order.delivery.DeliveryMethod

data class DeliveryMethodViewState(
    val selectedDeliveryMethod: DeliveryMethod,
    val deliveryInstructionsText: TextContainer,
    val deliveryInstructionsHintText: TextContainer
)
