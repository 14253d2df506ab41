/*
 * Holds search field text and clear-icon visibility, both empty/hidden by default.
 */
package com.cylerix.mobile.android.mymemberships.data

data class SearchViewData(
    val searchText: String = "",
    val isClearIconVisible: Boolean = false
)
