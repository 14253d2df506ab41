/*
 * Holds how one order-type chip is shown, labelled and enabled.
 */
package com.cylerix.android.olo.features.common.location

import com.cylerix.android.util.text.TextContainer

data class OrderTypeChipState(
    val isVisible: Boolean,
    val label: TextContainer,
    val isEnabled: Boolean,
)
