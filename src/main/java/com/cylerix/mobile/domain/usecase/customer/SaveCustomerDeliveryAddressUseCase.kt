/*
 * Saves a delivery address for the current session by copying the caller's fields into a new
 * Address whose default flag is computed here, not taken from the input.
 */
package com.cylerix.mobile.domain.usecase.customer

import com.cylerix.mobile.android.domain.customer.CustomerRepository
import com.cylerix.mobile.domain.customer.Address
import com.cylerix.mobile.domain.session.SessionRepository

public class SaveCustomerDeliveryAddressUseCase(
    private val customerRepository: CustomerRepository,
    private val sessionRepository: SessionRepository
) {

    public suspend fun run(address: Address) {
        // Without a session, the call silently does nothing: nothing is read or written.
        if (!sessionRepository.hasSession()) {
            return
        }
        // The saved address becomes the default only when no default address exists yet.
        val isDefault = customerRepository
            .getCustomerAddresses()
            .firstOrNull { it.isDefault } == null
        // The input's isDefault is ignored, and any Address property not passed here takes its
        // constructor default.
        val addressToSave = Address(
            tag = address.tag,
            city = address.city,
            countryCode = address.countryCode,
            provinceCode = address.provinceCode,
            address1 = address.address1,
            address2 = address.address2,
            zipCode = address.zipCode,
            isDefault = isDefault
        )
        customerRepository.addUpdateAddress(addressToSave)
    }
}
