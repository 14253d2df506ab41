/*
 * Deferred map action that passes the merchant's id, or null when none is selected, to the
 * fragment's marker-state update.
 */
package com.cylerix.mobile.android.discovery

import com.google.android.libraries.maps.GoogleMap

import com.cylerix.mobile.android.persistence.Merchant

internal class MerchantSelectionAction(
    private val merchantObserver: MerchantObserver,
    private val merchant: Merchant?
) : (GoogleMap) -> Unit {

    override fun invoke(map: GoogleMap) {
        merchantObserver.fragment.updateMapMarkersState(merchant?.id)
    }
}
