/*
 * Parcelable result of a location change: the chosen address and an optional merchant id, passed
 * between screens.
 */
package com.cylerix.android.olo.features.ordertype.delivery.changelocation.navigator

import android.os.Parcelable
import com.cylerix.mobile.domain.customer.Address
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ChangeDeliveryLocationResult(
        val merchantId: String?,
        val address: Address
) : Parcelable
