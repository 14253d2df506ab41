/*
 * Loads the current customer once and derives the QR payload string from it. cardData maps
 * customer, so it emits only after customer has a value.
 */
package com.cylerix.mobile.android.checkin

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import com.cylerix.analytics.AnalyticsTracker
import com.cylerix.mobile.android.domain.customer.CustomerRepository
import com.cylerix.mobile.domain.customer.Customer

class CheckInViewModel(
    customerRepository: CustomerRepository,
    val analyticsTracker: AnalyticsTracker
) : ViewModel() {
    /**
     * A null customer emits nothing, which leaves customer and cardData both without a value.
     */
    val customer: LiveData<Customer> = liveData {
        customerRepository.getCurrentCustomer()?.let { emit(it) }
    }

    // QR code payload holding the customer's card code and token
    val cardData: LiveData<String> = customer.map { customer ->
        "{\"c\":${customer.cardCode},\"t\":\"${customer.cardToken}\",\"s\":1}"
    }
}
