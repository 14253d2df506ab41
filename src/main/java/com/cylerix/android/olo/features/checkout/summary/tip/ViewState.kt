/*
 * Immutable snapshot of the tip screen: formatted tip and total strings, offered percentages with
 * the selected index, the chosen tip amount and custom-input visibility.
 */
package com.cylerix.android.olo.features.checkout.summary.tip

import java.math.BigDecimal

data class ViewState(
    val percentageOfTotal: String,
    val displayTipValue: String? = null,
    val displayTotalWithTipAmount: String,
    val suggestedTipPercentages: List<Int>,
    val selectedPercentageIndex: Int,
    val selectedTipAmount: BigDecimal,
    val customTipInputVisible: Boolean,
)
