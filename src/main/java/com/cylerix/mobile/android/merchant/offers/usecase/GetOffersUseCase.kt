/*
 * Builds a merchant's offers list from the DAO's merchant record and its deals and rewards. Deals
 * become Offer rows whose validity comes from ValidityFormatter, which is told whether the
 * merchant has the user as a customer. Rewards become Offer rows that show how many more spots the
 * merchant's earned total needs. The list holds the deals, then the rewards, then NoOffers when
 * both are empty, and ends with a collapsed HowToRedeem row.
 */
package com.cylerix.mobile.android.merchant.offers.usecase

import com.cylerix.mobile.android.merchant.offers.data.OfferViewState
import com.cylerix.mobile.android.offerdetails.data.OfferType
import com.cylerix.mobile.android.persistence.MerchantDao
import com.cylerix.mobile.android.utilities.validityFormatter.ValidityFormatter
import com.cylerix.mobile.android.utilities.validityFormatter.ValidityState
import kotlin.math.abs

class GetOffersUseCase(
    private val merchantDao: MerchantDao,
    private val validityFormatter: ValidityFormatter
) {

    /**
     * @return a list of offers, with the last item the how to redeem option.
     */
    suspend fun run(merchantId: String): List<OfferViewState> =
        merchantDao.getMerchantWithDealsAndRewards(merchantId)?.let { merchantWithDealsAndRwards ->

            val isCustomer = merchantWithDealsAndRwards.merchant.isCustomer

            val deals = merchantWithDealsAndRwards.deals.map { deal ->
                OfferViewState.Offer(
                    offerId = deal.id,
                    title = deal.title,
                    offerType = OfferType.DEAL,
                    validityState = validityFormatter.getDealValidityState(deal, isCustomer)
                )
            }

            // Reward rows use the reward name as both id and title, so two rewards with the same
            // name get the same id.
            val rewards = merchantWithDealsAndRwards.rewards.map { reward ->

                val pointsDelta =
                    merchantWithDealsAndRwards.merchant.spotsEarned - reward.spotsRequired

                // For example, 3 spots earned against 10 required gives a delta of -7 and
                // NeedMorePoints(7). A delta of zero or more leaves the row without a validity
                // state.
                val rewardValidityState = if (pointsDelta < 0) {
                    ValidityState.NeedMorePoints(abs(pointsDelta))
                } else {
                    null
                }

                OfferViewState.Offer(
                    offerId = reward.name,
                    title = reward.name,
                    offerType = OfferType.REWARD,
                    validityState = rewardValidityState
                )
            }

            val isEmpty = deals.isEmpty() && rewards.isEmpty()

            // The result is a new mutable list. When the DAO returns no merchant, the elvis
            // fallback after this block returns only a collapsed HowToRedeem row.
            listOf<OfferViewState>().let { offerList ->
                offerList.toMutableList().apply {

                    addAll(deals + rewards)

                    if (isEmpty) {
                        add(OfferViewState.NoOffers)
                    }

                    // The Redeem offer is always at the bottom of the list
                    add(OfferViewState.HowToRedeem(false))
                }
            }
        } ?: listOf(
            OfferViewState.HowToRedeem(false)
        )


}
