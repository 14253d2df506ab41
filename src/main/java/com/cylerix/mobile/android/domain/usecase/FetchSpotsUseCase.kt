/*
 * Fetches the current customer's spots from the authenticated service and hands them directly to
 * MerchantDao.
 */
package com.cylerix.mobile.android.domain.usecase

import com.cylerix.mobile.android.MobileService
import com.cylerix.mobile.android.domain.customer.CustomerRepository
import com.cylerix.mobile.android.persistence.MerchantDao

class FetchSpotsUseCase(
  private val customerRepository: CustomerRepository,
  private val merchantDao: MerchantDao,
  private val mobileAuthenticatedClient: MobileService.Authenticated,
) {
  suspend fun run() {
    // With no current customer, the method returns quietly and neither calls the network nor
    // writes anything.
    val customer = customerRepository.getCurrentCustomer() ?: return
    val customerId = customer.id

    // The second argument is always passed as 0 here.
    val spots = mobileAuthenticatedClient.mySpots(customerId, 0)

    merchantDao.insertSpots(spots)
  }
}
