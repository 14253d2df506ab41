/*
 * Immutable state for the delivery details screen: by default the button is idle, there is no
 * warning, ordering is ASAP-only and the texts are empty.
 */
package com.cylerix.android.olo.features.ordertype.delivery

import com.cylerix.android.util.text.TextContainer

data class DeliveryDetailsViewState(
    val buttonProgressVisible: Boolean = false,
    val deliveryNotAvailableWarningText: TextContainer = TextContainer.Empty,
    val asapOnly: Boolean = true,
    val merchantMessage: String = "",
    val orderTimeEstimation: String = "",
)
