/*
 * Holds the address field's state: the address, which defaults to a default-constructed Address
 * but may be null, its display text and its error text, both empty by default.
 */
package com.cylerix.android.olo.features.locations.list.model

import com.cylerix.android.util.text.TextContainer
import com.cylerix.mobile.domain.customer.Address

data class LocationSelectionAddressState(
  val address: Address? = Address(),
  val addressText: TextContainer = TextContainer.Empty,
  val errorText: TextContainer = TextContainer.Empty,
)
