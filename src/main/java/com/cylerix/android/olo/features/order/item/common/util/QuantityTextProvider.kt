/*
 * Turns a minimum and maximum selection count into display text from string and plural resources.
 * The first case that matches wins; negative counts fall through to an empty string.
 */
package com.cylerix.android.olo.features.order.item.common.util

import android.content.Context
import com.cylerix.mobile.android.R

internal class QuantityTextProvider(private val context: Context) {

    fun getQuantityText(min: Int, max: Int): String = when {
        (min == 0) && (max != 0) -> context.resources.getQuantityString(R.plurals.choose_up_to_item, max, max)
        (min == 0) -> context.getString(R.string.optional)
        // This case is checked before the between case, so min 2 and max 2 gives the single-count
        // plural rather than a range.
        min == max -> context.resources.getQuantityString(R.plurals.choose_item, min, min)
        (min > 0) && (max > 0) -> context.getString(R.string.choose_between, min, max)
        (min > 0) && (max == 0) -> context.resources.getQuantityString(R.plurals.choose_at_least_items, min, min)
        else -> ""
    }
}
