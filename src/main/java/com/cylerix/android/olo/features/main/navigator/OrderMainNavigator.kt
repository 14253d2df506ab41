/*
 * Abstracts two navigation actions: returning to splash and reporting an expired order.
 */
package com.cylerix.android.olo.features.main.navigator

interface OrderMainNavigator {
    fun goBackToSplash()
    fun showOrderExpired()
}
