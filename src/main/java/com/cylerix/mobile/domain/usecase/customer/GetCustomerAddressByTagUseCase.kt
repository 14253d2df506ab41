/*
 * Finds the saved address with a given tag, but only when a session exists; otherwise returns an
 * empty Address.
 */
package com.cylerix.mobile.domain.usecase.customer

import com.cylerix.mobile.android.domain.customer.CustomerRepository
import com.cylerix.mobile.domain.customer.Address
import com.cylerix.mobile.domain.customer.AddressTag
import com.cylerix.mobile.domain.session.SessionRepository

public class GetCustomerAddressByTagUseCase(
    private val sessionRepository: SessionRepository,
    private val customerRepository: CustomerRepository
) {

    public suspend fun run(tag: AddressTag): Address {
        // With no session, the repository is never queried and a default-constructed Address comes
        // back.
        sessionRepository.getSession() ?: return Address()
        // If several addresses share the tag, the first in repository order wins; no match also
        // yields Address().
        return customerRepository.getCustomerAddresses()
            .firstOrNull { it.tag == tag } ?: Address()
    }
}
