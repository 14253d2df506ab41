/*
 * Customer repository that keeps the current customer in a local DAO cache and overrides four
 * calls of its remote parent class. Reads, inserts and card updates touch only the cache. A
 * customer update first goes through the parent's remote update and then stores the returned
 * customer in the cache, so the cache holds the server's answer.
 */
package com.cylerix.mobile.android.domain.customer

import com.cylerix.mobile.android.persistence.CardEntity
import com.cylerix.mobile.android.persistence.CustomerDao
import com.cylerix.mobile.domain.customer.Card
import com.cylerix.mobile.domain.customer.Customer
import com.cylerix.mobile.domain.session.SessionRepository
import com.cylerix.olo.data.network.service.CustomerRestService
import com.cylerix.olo.data.network.util.ConsumerNetworkErrorParser
import com.cylerix.olo.data.repository.RemoteCustomerRepository
import com.cylerix.olo.domain.customer.UpdateFailedException
import com.cylerix.android.olo.toEntity
import java.time.LocalDate

/**
 * RemoteWithCache specific [RemoteCustomerRepository]
 */
internal class RemoteWithCacheCustomerRepository(
    sessionRepository: SessionRepository,
    private val customerDao: CustomerDao,
    customerRestService: CustomerRestService,
    errorBodyParser: ConsumerNetworkErrorParser
) : RemoteCustomerRepository(sessionRepository, customerRestService, errorBodyParser) {

    /**
     * Returns null when the cache holds no customer row, for example before any insert.
     */
    override suspend fun getCurrentCustomer(): Customer? =
        customerDao.getCurrentCustomer()?.let { entity ->
            // Cached entity mapped to the domain model; missing name and phone become empty
            Customer(
                entity.id,
                entity.email,
                entity.fullName ?: "",
                entity.engineeringOptionsEnabled,
                entity.pin,
                entity.zipCode,
                entity.phone ?: "",
                entity.birthday,
                entity.isLogExceptions,
                entity.facebookProfileId,
                entity.cardCode,
                entity.cardToken,
                entity.isPasswordSet
            )
        }

    override suspend fun insertCustomer(customer: Customer) {
        val entity = customer.toEntity()
        customerDao.insertCustomer(entity)
    }

    override suspend fun updateCards(cards: List<Card>) {
        // Card rows need the owning customer's id, so this throws NoCustomerException when no
        // customer is cached. For two cards and a cached id of 7, both CardEntity rows carry 7.
        val currentCustomerId = getCurrentCustomer()?.id ?: throw UpdateFailedException.NoCustomerException
        val cardEntities =
            cards.map { CardEntity(currentCustomerId, it.code, it.token, it.status) }
        customerDao.updateCards(cardEntities)
    }

    override suspend fun updateCustomer(customerName: String, phoneNumber: String?,
                                        birthday: LocalDate?, emailAddress: String?): Customer {
        // The remote update runs first. If it throws, the cache write below is skipped and the
        // cached customer stays unchanged.
        val updatedCustomer = super.updateCustomer(customerName, phoneNumber, birthday, emailAddress)
        customerDao.updateCustomer(updatedCustomer.toEntity())
        return updatedCustomer
    }
}
