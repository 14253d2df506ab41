/*
 * Wraps a merchant as a map cluster item and exposes its coordinates and title, plus two flags
 * that decide how its marker is drawn.
 */
package com.cylerix.mobile.android.discovery.googlemap

import com.google.android.libraries.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem
import com.cylerix.mobile.android.persistence.Merchant

data class MerchantClusterItem(val merchant: Merchant) : ClusterItem {
    /**
     * Declared outside the constructor, so equals and hashCode ignore it and the item stays the
     * same map key when it is toggled.
     */
    var isSelected: Boolean = false

    val hasIndicator: Boolean
        get() {
            return with(merchant) {
                numberOfDeals > 0
                        || oloAvailable
                        || appointmentsAvailable
            }
        }

    override fun getPosition(): LatLng = LatLng(merchant.latitude, merchant.longitude)
    override fun getTitle(): String? = merchant.title
    override fun getSnippet(): String? = ""
}
