package com.cylerix.mobile.android.mymemberships.usecase

import com.cylerix.mobile.android.mymemberships.item.MerchantViewData
import com.cylerix.mobile.android.persistence.MerchantDao
import kotlinx.coroutines.flow.Flow

class GetMerchantsUseCase(
    @JvmField val merchantsDao: MerchantDao) {

    /**
     * The merchants the customer belongs to whose title contains the text, with their reward
     * counts, as view data; emits again whenever the stored merchants change.
     */
    fun run(searchText: String): Flow<List<MerchantViewData>> =
        MerchantViewDataFlow(merchantsDao.getMyMerchantsAndRewards(searchText), this)
}
