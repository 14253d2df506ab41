/*
 * Turns discovery-screen actions into NavController navigations: each method builds a fresh Bundle
 * and navigates to a fixed action id with no NavOptions. Online ordering is not a navigation here;
 * it is delegated to an OnlineOrderingNavigatorImpl built from the given Context, which starts a
 * separate activity. Search and the results list differ only by action id and the "showResults"
 * flag they pass.
 */
package com.cylerix.mobile.android.discovery.navigator

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavController
import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.offerdetails.data.OfferType
import java.io.Serializable

/**
 * Only goToOnlineOrdering comes from the delegate, and the Context is kept by that delegate, not
 * stored by this class.
 */
class DiscoveryMapNavigatorImpl(
    val navController: NavController,
    context: Context
) :
    OnlineOrderingNavigator by OnlineOrderingNavigatorImpl(context) {

    fun navigateToPasswordSetUp() {
        navController.navigate(
            R.id.showPasswordSetUp,
            Bundle(),
            null
        )
    }

    fun showFilters() {
        navController.navigate(R.id.showFilters, Bundle(), null)
    }

    fun showEnableLocationServicesDialog() {
        navController.navigate(
            R.id.showEnableLocationServicesDialog,
            Bundle(),
            null
        )
    }

    fun showSearch() {
        navController.navigate(
            R.id.showSearch,
            Bundle().apply {
                putBoolean("showResults", false)
            },
            null
        )
    }

    fun showResultsList() {
        navController.navigate(
            R.id.showResultsList,
            Bundle().apply {
                putBoolean("showResults", true)
            },
            null
        )
    }

    fun navigateToOfferDetails(offerId: String, offerType: OfferType) {
        navController.navigate(
            R.id.showOfferDetails,
            Bundle().apply {
                putString("offerId", offerId)
                // The offer type is passed as Parcelable or Serializable, whichever it implements
                if (Parcelable::class.java.isAssignableFrom(OfferType::class.java)) {
                    putParcelable("offerType", offerType as Parcelable)
                } else {
                    // Reached only when OfferType is neither. The exception is thrown while the
                    // Bundle argument is being built, so navigate is never called.
                    if (!Serializable::class.java.isAssignableFrom(OfferType::class.java)) {
                        throw UnsupportedOperationException(
                            OfferType::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                    putSerializable("offerType", offerType as Serializable)
                }
            },
            null
        )
    }

    fun navigateToWebBrowser(uri: String) {
        navController.navigate(
            R.id.showWebBrowser,
            Bundle().apply {
                putString("uri", uri)
            },
            null
        )
    }
}
