package com.cylerix.mobile.android.mymemberships.usecase

import com.cylerix.mobile.android.persistence.DealDao
import com.cylerix.mobile.android.utilities.validityFormatter.ValidityFormatter

/**
 * Holds the DAO and formatter; DealViewDataFlowCollector reads validityFormatter through
 * DealViewDataFlow.useCase.
 */
class GetDealsUseCase(@JvmField val dealsDao: DealDao,
                      @JvmField val validityFormatter: ValidityFormatter) {

}
