/*
 * Abstracts opening online ordering for a merchant, given its id.
 */
package com.cylerix.mobile.android.discovery.navigator

interface OnlineOrderingNavigator {
    fun goToOnlineOrdering(merchantId: String)
}
