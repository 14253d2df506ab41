/*
 * Maps every list emitted by the deal query into deal view data and forwards it downstream,
 * keeping the same order and length.
 */
package com.cylerix.mobile.android.mymemberships.usecase

import com.cylerix.mobile.android.mymemberships.item.gallery.DealViewData
import com.cylerix.mobile.android.persistence.DealAndMerchant

import kotlinx.coroutines.flow.FlowCollector

class DealViewDataFlowCollector(private val downstream: FlowCollector<List<DealViewData>>,
                                private val flow: DealViewDataFlow) : FlowCollector<List<DealAndMerchant>> {
    override suspend fun emit(value: List<DealAndMerchant>) {
        // One downstream emission per upstream list; an empty list is forwarded as an empty list.
        downstream.emit(value.map { dealAndMerchant ->
            val deal = dealAndMerchant.deal
            // Validity is always formatted with isMembership = true, using the formatter reached
            // through the owning flow's use case.
            DealViewData(
                deal.id,
                deal.image,
                deal.title,
                flow.useCase.validityFormatter.getDealValidityState(deal, isMembership = true),
                dealAndMerchant.merchant.title
            )
        })
    }
}
