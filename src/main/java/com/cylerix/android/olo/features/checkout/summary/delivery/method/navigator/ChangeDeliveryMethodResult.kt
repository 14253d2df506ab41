/*
 * Carries the chosen delivery method and drop-off instructions back; @Parcelize generates its
 * Parcelable implementation.
 */
package com.cylerix.android.olo.features.checkout.summary.delivery.method.navigator

import android.os.Parcelable

import com.cylerix.mobile.domain.order.delivery.DeliveryMethod

import kotlinx.android.parcel.Parcelize

@Parcelize
data class ChangeDeliveryMethodResult(
    val deliveryMethod: DeliveryMethod,
    val dropOffInstructions: String
) : Parcelable
