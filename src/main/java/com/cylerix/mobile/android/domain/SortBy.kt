/*
 * Lists the sort orders on offer, each carrying the string resource for its label.
 */
package com.cylerix.mobile.android.domain

import androidx.annotation.StringRes
import com.cylerix.mobile.android.R

enum class SortBy(@StringRes val stringRes: Int) {
    RELEVANCE(R.string.sort_by_relevance),
    DISTANCE(R.string.sort_by_distance),
    RATING(R.string.sort_by_rating)
}
