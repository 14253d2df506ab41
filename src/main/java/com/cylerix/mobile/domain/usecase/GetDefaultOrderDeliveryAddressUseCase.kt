package com.cylerix.mobile.domain.usecase

import com.cylerix.mobile.android.domain.customer.CustomerRepository
import com.cylerix.mobile.domain.customer.Address
import com.cylerix.mobile.domain.customer.AddressTag
import com.cylerix.mobile.domain.session.SessionRepository
import java.util.Locale

/**
 * Gets the default delivery address for orders based on the following priority:
 * 1. The address that has been set as default
 * 2. The address with the "Home" tag
 * 3. The first address in the list
 * 4. If there are no registered or selected user addresses, a blank [Address] with only the country code.
 */
class GetDefaultOrderDeliveryAddressUseCase(
    private val sessionRepository: SessionRepository,
    private val customerRepository: CustomerRepository,
) {
    suspend fun run(): Address {
        // Without a session, no addresses are fetched. The result is tagged HOME and, unlike the
        // empty-list fallback, has no country.
        if (!sessionRepository.hasSession()) {
            return Address(tag = AddressTag.HOME)
        }

        val customerAddresses = customerRepository.getCustomerAddresses()

        // The elvis chain sets the priority. Within each step the first match wins when several
        // addresses qualify.
        return customerAddresses.firstOrNull { it.isDefault }
            ?: customerAddresses.firstOrNull { it.tag == AddressTag.HOME }
            ?: customerAddresses.firstOrNull()
            ?: Address(countryCode = Locale.getDefault().country)
    }
}
