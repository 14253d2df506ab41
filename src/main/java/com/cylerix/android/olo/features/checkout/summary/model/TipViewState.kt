/*
 * Holds what the tip picker shows: visibility, suggested percentages and an optional preselected
 * one.
 */
package com.cylerix.android.olo.features.checkout.summary.model

data class TipViewState(
    val tipSelectionVisible: Boolean,
    val suggestedTipPercentages: List<Int>,
    val defaultTipPercentage: Int?
)
