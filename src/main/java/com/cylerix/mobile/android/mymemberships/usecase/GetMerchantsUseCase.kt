package com.cylerix.mobile.android.mymemberships.usecase

import com.cylerix.mobile.android.persistence.MerchantDao

class GetMerchantsUseCase(
    @JvmField val merchantsDao: MerchantDao) {

}
