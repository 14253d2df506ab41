package com.cylerix.mobile.android.domain.customer

import com.cylerix.mobile.domain.customer.Address
import com.cylerix.mobile.domain.customer.Card
import com.cylerix.mobile.domain.customer.Customer
import java.time.LocalDate

/**
 * Customer data store; the current customer is null when none is stored.
 */
interface CustomerRepository {

    suspend fun insertCustomer(customer: Customer)

    suspend fun updateCards(cards: List<Card>)

    suspend fun getCurrentCustomer(): Customer?

    /**
     * Saves the name and phone, and the birthday and e-mail when given; null keeps the stored
     * value. Returns the customer as updated.
     */
    suspend fun updateCustomer(
        customerName: String,
        phoneNumber: String?,
        birthday: LocalDate? = null,
        emailAddress: String? = null
    ): Customer

    /**
     * Address lists come back in whatever order the implementation keeps.
     */
    suspend fun addUpdateAddress(address: Address)

    suspend fun getCustomerAddresses(): List<Address>

}
