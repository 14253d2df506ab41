/*
 * Models the rows of a merchant's offers list: each deal or reward as an Offer, an empty-state
 * marker and a how-to-redeem row, with every row carrying a string id.
 */
package com.cylerix.mobile.android.merchant.offers.data

import com.cylerix.mobile.android.offerdetails.data.OfferType
import com.cylerix.mobile.android.utilities.validityFormatter.ValidityState

sealed class OfferViewState(
    val id: String
) {

    data class Offer(
        val offerId: String,
        val title: String,
        val offerType: OfferType,
        val validityState: ValidityState?
    ) : OfferViewState(offerId)

    data class HowToRedeem(
        val isExpanded: Boolean
    ) : OfferViewState("HowToRedeemId")

    object NoOffers : OfferViewState("NoOffers")

    companion object
}
