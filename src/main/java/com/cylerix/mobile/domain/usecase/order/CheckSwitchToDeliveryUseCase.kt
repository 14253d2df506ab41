/*
 * Keeps a merchant repository given at construction and declares nothing else.
 */
package com.cylerix.mobile.domain.usecase.order

import com.cylerix.mobile.domain.merchant.MerchantRepository

class CheckSwitchToDeliveryUseCase(
    private val merchantRepository: MerchantRepository
) {

}
