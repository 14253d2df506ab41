/*
 * Rates the stored customer's profile as incomplete unless a full name, a phone number and a
 * birthday are all present.
 */
package com.cylerix.olo.domain.auth

import com.cylerix.mobile.android.domain.customer.CustomerRepository

class CheckProfileCompletenessUseCaseImpl(private val customerRepository: CustomerRepository)  : CheckProfileCompletenessUseCase {

  override suspend fun run(): ProfileCompleteness {
  		// no stored customer is reported as complete
      val user =  customerRepository.getCurrentCustomer() ?: return ProfileCompleteness.COMPLETE
      // Blank strings count as missing, so a name made only of spaces gives INCOMPLETE.
      return if (user.fullName.isNullOrBlank() || user.phone.isNullOrBlank() || user.birthday == null) {
      	ProfileCompleteness.INCOMPLETE 
      } else {
      	ProfileCompleteness.COMPLETE
      }
  }
}
