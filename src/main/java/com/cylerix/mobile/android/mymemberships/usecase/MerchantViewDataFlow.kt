/*
 * Turns a flow of merchant-and-reward lists into a flow of merchant view data; nothing runs until
 * collected, and each collection collects the upstream once.
 */
package com.cylerix.mobile.android.mymemberships.usecase

import com.cylerix.mobile.android.mymemberships.item.MerchantViewData
import com.cylerix.mobile.android.persistence.MerchantsAndRewards

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MerchantViewDataFlow(
    private val upstream: Flow<List<MerchantsAndRewards>>,
    val useCase: GetMerchantsUseCase
) : Flow<List<MerchantViewData>> {
    override suspend fun collect(collector: FlowCollector<List<MerchantViewData>>) {
        // A new collector per collection keeps separate collectors independent.
        upstream.collect(MerchantViewDataFlowCollector(collector, this))
    }
}
