/*
 * Models each kind of row a search list can show, from headers and an empty-state marker to
 * merchant results and suggestions. Objects mark rows with no data, while data classes carry what
 * their row displays.
 */
package com.cylerix.mobile.android.discovery.search

import com.cylerix.mobile.android.merchant.info.data.WeekOpeningHoursViewState
import com.cylerix.mobile.android.persistence.Category
import com.cylerix.mobile.android.persistence.Merchant

sealed class SearchListItem {

    data class Header(val titleRes: Int) : SearchListItem()

    object NoResults : SearchListItem()

    object ResultsHeader : SearchListItem()

    /**
     * A result pairs its merchant with weekly opening hours already shaped as view state.
     */
    data class MerchantResult(
        val merchant: Merchant,
        val weeklyOpeningHours: WeekOpeningHoursViewState
    ) : SearchListItem()

    data class CategorySuggestion(val category: Category) : SearchListItem()

    data class MerchantSuggestion(val merchant: Merchant) : SearchListItem()
}
