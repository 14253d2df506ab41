/*
 * Describes the location details bottom sheet as either hidden or visible. When visible, it
 * carries everything the sheet shows: title, address, an optional distance label and user
 * location, phone number, opening times as string pairs, pickup and delivery chip states, whether
 * the sheet is expanded, and a message.
 */
package com.cylerix.android.olo.features.locations.list.model

import com.cylerix.android.olo.features.common.location.OrderTypeChipState
import com.cylerix.android.util.text.TextContainer
import com.cylerix.mobile.domain.geo.GeoPoint
import kotlin.Pair

sealed class LocationSelectionBottomSheetDetailsViewState {
  object Hidden : LocationSelectionBottomSheetDetailsViewState()

  data class Visible(
    val title: String,
    val userGeoPoint: GeoPoint?,
    val address: String,
    val distanceLabel: String?,
    val phoneNumber: String,
    val openingTimes: List<Pair<String, String>>,
    val pickup: OrderTypeChipState,
    val delivery: OrderTypeChipState,
    val isDetailsSheetExpanded: Boolean,
    val messageText: TextContainer,
  ) : LocationSelectionBottomSheetDetailsViewState()
}
