/*
 * Immutable state the view model publishes; address and bounds stay null until set.
 */
package com.cylerix.android.olo.features.common.address

import com.cylerix.mobile.domain.customer.Address
import com.cylerix.mobile.domain.geo.GeoBounds

data class DeliveryAddressInputViewState(
    val address: Address? = null,
    val searchSuggestionBounds: GeoBounds? = null
)
