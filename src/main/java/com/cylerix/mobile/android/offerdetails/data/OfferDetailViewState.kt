/*
 * Bundles what the offer details screen shows: a display state with offer and merchant text, where
 * the logo, validation unit and address may be null.
 */
package com.cylerix.mobile.android.offerdetails.data

data class OfferDetailViewState(
    val state: OfferDetailsState,
    val name: String,
    val logoUrl: String?,
    val validationUnit: String?,
    val merchantName: String,
    val merchantAddress: String?,
    val merchantId: String
)
