/*
 * Declares the navigation actions the search screens need, on top of the online ordering ones.
 */
package com.cylerix.mobile.android.discovery.search.navigator

import com.cylerix.mobile.android.discovery.navigator.OnlineOrderingNavigator

interface SearchNavigator: OnlineOrderingNavigator {
    fun goToFilters()
    fun goToWebBrowser(url: String)
    fun goBack()
    fun goToMap()
}
