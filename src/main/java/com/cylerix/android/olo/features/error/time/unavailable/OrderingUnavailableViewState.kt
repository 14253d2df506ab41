/*
 * Immutable snapshot that the view model publishes for the ordering-unavailable screen.
 */
package com.cylerix.android.olo.features.error.time.unavailable

import com.cylerix.android.util.text.TextContainer

data class OrderingUnavailableViewState(
    val descriptionText: TextContainer,
    val progressVisible: Boolean,
    val giftCardButtonVisible: Boolean
)
