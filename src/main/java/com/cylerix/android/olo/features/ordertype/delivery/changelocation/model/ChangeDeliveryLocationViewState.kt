/*
 * Immutable screen state: the button progress is hidden and the warning text is empty unless set
 * otherwise.
 */
package com.cylerix.android.olo.features.ordertype.delivery.changelocation.model

import com.cylerix.android.util.text.TextContainer

data class ChangeDeliveryLocationViewState(
        val buttonProgressVisible: Boolean = false,
        val warningText: TextContainer = TextContainer.Empty
)
