/*
 * Map action that replaces all cluster items with one item per given merchant, marking as selected
 * the item whose id matches the selected merchant, then reclusters.
 */
package com.cylerix.mobile.android.discovery

import com.google.android.libraries.maps.GoogleMap
import com.cylerix.mobile.android.discovery.googlemap.MerchantClusterItem
import com.cylerix.mobile.android.persistence.Merchant

internal class MerchantMarkersUpdater(
    private val fragment: DiscoveryMapFragment,
    private val merchants: List<Merchant>
) : (GoogleMap) -> Unit {

    override fun invoke(map: GoogleMap) {
        // Does nothing when the cluster manager is null.
        fragment.clusterManager?.apply {
            val selectedId = fragment.discoveryModel.selectedMerchant.value?.id
            clearItems()
            addItems(merchants.map {
                MerchantClusterItem(it).apply { isSelected = it.id == selectedId }
            })
            cluster()
        }
    }
}
