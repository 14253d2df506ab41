/*
 * Sets the current order's contact info, either from an explicit argument or, for a signed-in
 * session with a blank field, from the customer profile. It then re-reads the order and notifies
 * the watcher. An explicit argument is always written, even when a session exists.
 */
package com.cylerix.mobile.domain.usecase.order.command

import com.cylerix.mobile.android.domain.customer.CustomerRepository
import com.cylerix.mobile.domain.order.ContactInfo
import com.cylerix.mobile.domain.order.OrderRepository
import com.cylerix.mobile.domain.session.SessionRepository
import com.cylerix.mobile.domain.usecase.order.CurrentOrderWatcher
import com.cylerix.mobile.domain.usecase.order.GetCurrentOrderUseCase

class UpdateOrderContactInfoUseCase(
    private val orderWatcher: CurrentOrderWatcher,
    private val sessionRepository: SessionRepository,
    private val customerRepository: CustomerRepository,
    private val orderRepository: OrderRepository,
    private val getCurrentOrderUseCase: GetCurrentOrderUseCase,
) {
    suspend fun run(contactInfo: ContactInfo? = null) {
        if (contactInfo != null) {
            orderRepository.updateContactInfo(contactInfo)
        } else if (sessionRepository.hasSession()) {
            val currentContactInfo = orderRepository.getCurrentOrderMetadata().contactInfo
            // Fill from the customer profile only when some contact field is still blank
            if (
                currentContactInfo.fullName.isBlank() ||
                currentContactInfo.email.isBlank() ||
                currentContactInfo.phoneNumber.isBlank()
            ) {
                // With no current customer this returns early, so the watcher is not notified on
                // that path.
                val sessionContactInfo = getProfileContactInfo() ?: return
                orderRepository.updateContactInfo(sessionContactInfo)
            }
        }

        orderWatcher.notifyOrderUpdated(getCurrentOrderUseCase.getOrderInfo())
    }

    suspend fun getProfileContactInfo(): ContactInfo? {
        val customer = customerRepository.getCurrentCustomer()
        // Returns null when there is no current customer, which makes run skip its update and
        // notification.
        if (customer != null) {
            // Splits on single spaces: "Ann Lee Smith" gives "Ann" and "Lee Smith"; "Cher" gives
            // "Cher" and "".
            val names = customer.fullName.split(" ")
            // String.split always returns at least one element, so an empty fullName gives "" as
            // the first name and "" as the last name.
            val firstName = if (names.isNotEmpty()) names[0] else " "
            val lastName = if (names.size > 1) names.drop(1).joinToString(" ") else ""

            return ContactInfo(
                firstName = firstName,
                lastName = lastName,
                email = customer.email,
                phoneNumber = customer.phone
            )
        }
        return null
    }
}
