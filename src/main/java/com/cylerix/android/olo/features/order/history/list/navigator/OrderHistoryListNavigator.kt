/*
 * Abstracts navigation from the order history list to the bag screen.
 */
package com.cylerix.android.olo.features.order.history.list.navigator

interface OrderHistoryListNavigator {
    fun navigateToBag()
}
