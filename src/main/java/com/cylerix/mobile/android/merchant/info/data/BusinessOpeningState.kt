/*
 * Maps each opening state to its status string, a string for the next change, and a status color.
 */
package com.cylerix.mobile.android.merchant.info.data

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.cylerix.mobile.android.R

enum class BusinessOpeningState(
    @StringRes val openTextId: Int,
    @StringRes val openToTextId: Int,
    @ColorRes val openTextColorId: Int,
) {
    OPEN(R.string.open, R.string.closes, R.color.green20),
    CLOSED(R.string.closed, R.string.opens, R.color.hibiscus),
    /**
     * UNKNOWN uses the same string for both labels.
     */
    UNKNOWN(R.string.unknown, R.string.unknown, R.color.neutral40),
}
