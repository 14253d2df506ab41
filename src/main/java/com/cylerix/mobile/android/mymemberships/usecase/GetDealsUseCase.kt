package com.cylerix.mobile.android.mymemberships.usecase

import com.cylerix.mobile.android.mymemberships.item.gallery.DealViewData
import com.cylerix.mobile.android.persistence.DealDao
import com.cylerix.mobile.android.utilities.validityFormatter.ValidityFormatter
import kotlinx.coroutines.flow.Flow

/**
 * Holds the DAO and formatter; DealViewDataFlowCollector reads validityFormatter through
 * DealViewDataFlow.useCase.
 */
class GetDealsUseCase(@JvmField val dealsDao: DealDao,
                      @JvmField val validityFormatter: ValidityFormatter) {

    /**
     * The member's deals whose deal or merchant title contains the text, as view data; emits again
     * whenever the stored deals change.
     */
    fun run(searchText: String): Flow<List<DealViewData>> =
        DealViewDataFlow(dealsDao.getDealsAndMerchants(searchText), this)
}
