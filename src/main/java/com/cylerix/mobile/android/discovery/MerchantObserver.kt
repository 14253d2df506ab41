/*
 * Reacts to the selected merchant changing: it moves the floating-button container anchor between
 * the deals and details bottom sheets, fills the details view and its click handlers when a
 * merchant is set, and queues a map action that updates marker state.
 */
package com.cylerix.mobile.android.discovery

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer

import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.databinding.FragmentDiscoveryMapBinding
import com.cylerix.mobile.android.persistence.Merchant

import unnamed.DiscoveryMerchantClickHandler

internal class MerchantObserver(
    private val binding: FragmentDiscoveryMapBinding,
    val fragment: DiscoveryMapFragment,
    private val view: View,
    savedInstanceState: Bundle?
) : Observer<Merchant?> {

    override fun onChanged(merchant: Merchant?) {
        if (merchant == null) {
            fragment.setFabContainerAnchor(R.id.dealsBottomSheet)
        } else {
            fragment.setFabContainerAnchor(R.id.detailsBottomSheet)
        }
        if (merchant != null) {
            binding.merchantDetailsView.run {
                setMerchant(merchant)
                // The three buttons get separate handlers that differ only by the number 0, 1 or 2
                // passed with this observer.
                onClickJoinMerchantListener = DiscoveryMerchantClickHandler(0, this@MerchantObserver)
                onBookNowClickListener = DiscoveryMerchantClickHandler(1, this@MerchantObserver)
                onViewMenuClickListener = DiscoveryMerchantClickHandler(2, this@MerchantObserver)
            }

            binding.detailsBottomSheet.setOnClickListener(
                MerchantDetailsClickListener(
                    this,
                    merchant
                )
            )

        }
        // Runs for null as well, so deselection also reaches the map markers once the map is
        // ready.
        fragment.whenMapReady(MerchantSelectionAction(this, merchant))
    }
}
