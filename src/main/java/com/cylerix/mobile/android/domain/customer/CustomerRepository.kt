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

    suspend fun updateCustomer(firstName: String, lastName: String, birthday: LocalDate): Customer

    /**
     * Address lists come back in whatever order the implementation keeps.
     */
    suspend fun addUpdateAddress(address: Address)

    suspend fun getCustomerAddresses(): List<Address>

}
