package com.cylerix.olo.data.repository

import com.cylerix.mobile.android.domain.customer.CustomerRepository
import com.cylerix.mobile.domain.customer.Address
import com.cylerix.mobile.domain.customer.AddressTag
import com.cylerix.mobile.domain.customer.Card
import com.cylerix.mobile.domain.customer.Customer
import com.cylerix.mobile.domain.session.SessionRepository
import com.cylerix.olo.data.network.model.address.AddUpdateAddressRequest
import com.cylerix.olo.data.network.model.customer.UpdateProfileRequest
import com.cylerix.olo.data.network.service.CustomerRestService
import com.cylerix.olo.data.network.util.ConsumerNetworkErrorParser
import com.cylerix.olo.domain.customer.UpdateFailedException
import java.time.LocalDate
import retrofit2.HttpException

/**
 * Customer repository backed by the mobile backend's profile endpoints. The customer id comes from
 * the stored session; without a session there is no current customer and no saved address.
 * RemoteWithCacheCustomerRepository keeps a local copy on top of it.
 */
open class RemoteCustomerRepository(
    private val sessionRepository: SessionRepository,
    private val customerService: CustomerRestService,
    private val consumerErrorParser: ConsumerNetworkErrorParser
) : CustomerRepository {

    /**
     * The backend already holds the customer it returned at login, so there is nothing to write.
     */
    override suspend fun insertCustomer(customer: Customer) {
    }

    /**
     * The cards come from the backend, so there is nothing to write here either.
     */
    override suspend fun updateCards(cards: List<Card>) {
    }

    override suspend fun getCurrentCustomer(): Customer? {
        val customerId = sessionRepository.getSession()?.customerId ?: return null
        val profile = customerService.getCustomerProfile(customerId)

        // Missing birth fields give no birthday; the profile carries no exception-log or
        // Facebook data.
        return Customer(
            id = customerId,
            email = profile.email,
            fullName = profile.fullName,
            engineeringOptionsEnabled = profile.engineeringOptionsEnabled,
            pin = profile.pin,
            zipCode = profile.zipCode,
            phone = profile.phone ?: "",
            birthday = if (profile.birthDay != null && profile.birthMonth != null && profile.birthYear != null) {
                LocalDate.of(profile.birthYear!!, profile.birthMonth!!, profile.birthDay!!)
            } else {
                null
            },
            isLogExceptions = null,
            facebookProfileId = null,
            cardCode = null,
            cardToken = null,
            isPasswordSet = true
        )
    }

    /**
     * Sends the whole profile, so the fields not being changed keep the current customer's values.
     * The server's rejections of a phone or birthday come back as UpdateFailedException.
     */
    override suspend fun updateCustomer(
        customerName: String,
        phoneNumber: String?,
        birthday: LocalDate?,
        emailAddress: String?
    ): Customer {
        val customer = getCurrentCustomer() ?: throw UpdateFailedException.NoCustomerException
        val newBirthday = birthday ?: customer.birthday

        val request = UpdateProfileRequest(
            email = emailAddress ?: customer.email,
            fullName = customerName,
            pin = customer.pin,
            zipCode = customer.zipCode,
            phone = phoneNumber ?: customer.phone
        ).apply {
            birthDay = newBirthday?.dayOfMonth
            birthMonth = newBirthday?.monthValue
            birthYear = newBirthday?.year
        }

        val response = customerService.updateCustomerProfile(customer.id, request)
        if (!response.isSuccessful) {
            val error = consumerErrorParser.parse(response)
            throw when (error.code) {
                ERROR_CODE_INVALID_PHONE -> UpdateFailedException.InvalidPhoneException(request.phone.orEmpty())
                ERROR_CODE_PHONE_CONFLICT -> UpdateFailedException.PhoneConflictException
                ERROR_CODE_INVALID_BIRTHDAY -> UpdateFailedException.InvalidBirthdayException
                else -> HttpException(response)
            }
        }

        return customer.copy(
            email = request.email,
            fullName = customerName,
            phone = request.phone.orEmpty(),
            birthday = newBirthday
        )
    }

    override suspend fun addUpdateAddress(address: Address) {
        val customerId = sessionRepository.getSession()?.customerId
            ?: throw UpdateFailedException.NoCustomerException

        customerService.addUpdateAddress(
            customerId,
            AddUpdateAddressRequest(
                tag = address.tag?.value,
                address1 = address.address1,
                address2 = address.address2,
                city = address.city,
                provinceCode = address.provinceCode,
                countryCode = address.countryCode,
                postalCode = address.zipCode,
                isDefault = address.isDefault
            )
        )
    }

    override suspend fun getCustomerAddresses(): List<Address> {
        val customerId = sessionRepository.getSession()?.customerId ?: return emptyList()

        return customerService.getCustomerProfile(customerId).addresses.map {
            Address(
                tag = it.tag?.let { tag -> AddressTag.from(tag) },
                city = it.city,
                countryCode = it.countryCode,
                provinceCode = it.provinceCode,
                address1 = it.address1,
                address2 = it.address2,
                zipCode = it.zipCode,
                isDefault = it.isDefault
            )
        }
    }

    companion object {

        /**
         * Codes of the update-profile error body (ConsumerErrorResponse.code).
         */
        const val ERROR_CODE_INVALID_PHONE = 1001
        const val ERROR_CODE_PHONE_CONFLICT = 1002
        const val ERROR_CODE_INVALID_BIRTHDAY = 1003

    }
}
