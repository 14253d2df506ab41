/*
 * Builds the profile screen state from the current customer. The phone number is formatted, the
 * birthday is rendered as a short localized date, the card code becomes a string, and a picture
 * URL is derived from the Facebook id.
 */
package com.cylerix.mobile.android.more.profile

import com.cylerix.mobile.android.common.profile.model.ProfileViewState
import com.cylerix.mobile.android.domain.customer.CustomerRepository
import com.cylerix.olo.domain.formatter.PhoneNumberFormatter
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

class GetProfileUseCase(
    private val customerRepository: CustomerRepository,
    private val phoneNumberFormatter: PhoneNumberFormatter
) {
    suspend fun run(): ProfileViewState {

        // Throws IllegalArgumentException when the repository has no current customer, so callers
        // must only run this while signed in.
        val customer = requireNotNull(customerRepository.getCurrentCustomer())
        val phone = phoneNumberFormatter.formatPhone(customer.phone)

        return with(customer) {
            // The birthday goes in twice: as text, which is empty when it is null, and as the raw
            // value. The picture URL is null when there is no Facebook id.
            ProfileViewState(
                fullName,
                email,
                phone,
                birthday?.format(
                    DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT)
                ) ?: "",
                birthday,
                cardCode.toString(),
                facebookProfileId?.let {
                    "https://graph.facebook.com/$it/picture?type=large"
                }
            )
        }
    }
}
