/*
 * Routes merchant-details navigation: online-ordering calls are delegated to an
 * OnlineOrderingNavigatorImpl built from the context, and web links go through the NavController.
 */
package com.cylerix.mobile.android.merchant.details.navigator

import android.content.Context

import androidx.core.os.bundleOf
import androidx.navigation.NavController

import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.discovery.navigator.OnlineOrderingNavigator
import com.cylerix.mobile.android.discovery.navigator.OnlineOrderingNavigatorImpl

class MerchantDetailsNavigatorImpl(
    private val navController: NavController,
    context: Context
) :
    OnlineOrderingNavigator by OnlineOrderingNavigatorImpl(context) {
    fun navigateToWebBrowser(uri: String) {
        // The address travels under the bundle key "uri", which the showWebBrowser destination has
        // to read by that same name.
        navController.navigate(R.id.showWebBrowser, bundleOf("uri" to uri))
    }
}
