/*
 * Declares the navigation action the order history details feature exposes: opening the bag.
 */
package com.cylerix.android.olo.features.order.history.details.navigator

interface OrderHistoryDetailsNavigator {
    fun navigateToBag()
}
