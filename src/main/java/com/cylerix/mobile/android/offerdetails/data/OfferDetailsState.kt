/*
 * Models the offer details display states as a sealed hierarchy. Each case fixes three flags in
 * the base constructor, and three cases also carry a preformatted string.
 */
package com.cylerix.mobile.android.offerdetails.data

sealed class OfferDetailsState(
    val isHowToRedeemVisible: Boolean,
    val isActive: Boolean,
    val isAddMembershipVisible: Boolean
) {

    object ValidNow : OfferDetailsState(
        isHowToRedeemVisible = true,
        isActive = true,
        isAddMembershipVisible = false
    )

    /**
     * The only case that turns on the add-membership flag.
     */
    object AvailableForMembersOnly : OfferDetailsState(
        isHowToRedeemVisible = false,
        isActive = false,
        isAddMembershipVisible = true
    )

    object Expire : OfferDetailsState(
        isHowToRedeemVisible = false,
        isActive = false,
        isAddMembershipVisible = false
    )

    data class RedeemStarting(
        val startingTime: String
    ) : OfferDetailsState(
        isHowToRedeemVisible = true,
        isActive = true,
        isAddMembershipVisible = false
    )

    data class RedeemInStore(
        val pointsCost: String
    ) : OfferDetailsState(
        isHowToRedeemVisible = true,
        isActive = true,
        isAddMembershipVisible = false
    )

    /**
     * The only case that shows how to redeem while isActive stays false.
     */
    data class NeedMoreCylerixPoints(
        val pointsNeeded: String
    ) : OfferDetailsState(
        isHowToRedeemVisible = true,
        isActive = false,
        isAddMembershipVisible = false
    )

    /**
     * It has the same all-false flags as Expire, so screens that read only the flags cannot tell
     * the two apart.
     */
    object Unknown : OfferDetailsState(
        isHowToRedeemVisible = false,
        isActive = false,
        isAddMembershipVisible = false
    )
}
