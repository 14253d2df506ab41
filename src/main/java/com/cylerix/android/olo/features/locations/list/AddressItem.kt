package com.cylerix.android.olo.features.locations.list

import com.cylerix.mobile.domain.customer.Address

/**
 * item of the [Address] list
 */
data class AddressItem(
    @JvmField val isSelected: Boolean,
    @JvmField val address: Address
)
