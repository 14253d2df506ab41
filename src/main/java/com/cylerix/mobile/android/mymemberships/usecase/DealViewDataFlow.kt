/*
 * Turns a flow of stored deal-and-merchant lists into a flow of deal view data; nothing runs until
 * collected, and each collection collects the upstream once.
 */
package com.cylerix.mobile.android.mymemberships.usecase

import com.cylerix.mobile.android.mymemberships.item.gallery.DealViewData
import com.cylerix.mobile.android.persistence.DealAndMerchant

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DealViewDataFlow(
    private val upstream: Flow<List<DealAndMerchant>>,
    val useCase: GetDealsUseCase
) : Flow<List<DealViewData>> {
    override suspend fun collect(collector: FlowCollector<List<DealViewData>>) {
        // Each collect gets its own collector, so separate collections share no state; passing
        // this lets the collector reach the use case's validity formatter.
        upstream.collect(DealViewDataFlowCollector(collector, this))
    }
}
