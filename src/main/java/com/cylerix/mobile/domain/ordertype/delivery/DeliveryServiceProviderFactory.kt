/*
 * Selects the DeliveryServiceProvider to use for a given merchant.
 */
package com.cylerix.mobile.domain.ordertype.delivery

import com.cylerix.mobile.domain.merchant.Merchant

interface DeliveryServiceProviderFactory {
    fun create(merchant: Merchant): DeliveryServiceProvider
}
