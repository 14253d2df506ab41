/*
 * Carries out search navigation: filters, map and back go through the NavController, external
 * links open with an ACTION_VIEW intent, and the online ordering actions are delegated to an
 * OnlineOrderingNavigatorImpl built from the same context.
 */
package com.cylerix.mobile.android.discovery.search.navigator

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.navigation.NavController

import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.discovery.navigator.OnlineOrderingNavigator
import com.cylerix.mobile.android.discovery.navigator.OnlineOrderingNavigatorImpl

class SearchNavigatorImpl(
    private val navController: NavController,
    private val context: Context,
) : SearchNavigator, OnlineOrderingNavigator by OnlineOrderingNavigatorImpl(context){

    override fun goToFilters() {
        // Passes an empty Bundle and no NavOptions, so the filters destination receives no
        // arguments.
        navController.navigate(R.id.showFilters, Bundle(), null)
    }

    override fun goToWebBrowser(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        context.startActivity(intent)
    }

    override fun goBack() {
        navController.navigateUp()
    }

    override fun goToMap() {
        navController.navigate(R.id.showMap, Bundle(), null)
    }
}
