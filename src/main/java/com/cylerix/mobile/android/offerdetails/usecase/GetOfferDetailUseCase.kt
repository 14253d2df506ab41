/*
 * Builds the view state for an offer detail screen from a deal or a reward, each read from its
 * local DAO together with its merchant. For a deal, it first tries to claim an unclaimed one for a
 * member through the authenticated service. It then picks a display state from the deal's type and
 * validity dates. For a reward, the state comes from comparing the merchant's earned spots with
 * the reward's requirement.
 */
package com.cylerix.mobile.android.offerdetails.usecase

import com.cylerix.android.olo.isDateAfterNow
import com.cylerix.android.olo.isDateBeforeNow
import com.cylerix.consumer.domain.deal.DealType
import com.cylerix.mobile.android.MobileService
import com.cylerix.mobile.android.offerdetails.data.OfferDetailViewState
import com.cylerix.mobile.android.offerdetails.data.OfferDetailsState
import com.cylerix.mobile.android.offerdetails.data.OfferType
import com.cylerix.mobile.android.persistence.CustomerDao
import com.cylerix.mobile.android.persistence.DealDao
import com.cylerix.mobile.android.persistence.RewardDao
import com.cylerix.mobile.android.requests.ClaimDealRequest
import com.cylerix.mobile.android.utilities.formatter.DateRangeFormatter
import java.time.Instant
import timber.log.Timber

class GetOfferDetailUseCase(
        private val dealsDao: DealDao,
        private val rewardDao: RewardDao,
        private val customerDao: CustomerDao,
        private val authenticatedMobileService: MobileService.Authenticated,
        private val dateFormatter: DateRangeFormatter) {

    /**
     * The exhaustive when over OfferType means a new offer type will not compile until it is
     * handled here.
     */
    suspend fun run(id: String?, type: OfferType): OfferDetailViewState {
        return when (type) {
            OfferType.DEAL ->
                getDeal(id)
            OfferType.REWARD ->
                getReward(id)
        }
    }

    suspend fun getDeal(id: String?): OfferDetailViewState {
        // The nullable id is passed straight to the DAO, so any null handling happens there.
        val (deal, merchant) = dealsDao.getDealAndMerchant(id)

        // A claim is attempted only for members, and only while the deal is still unclaimed.
        if (!deal.isClaimed && merchant.isCustomer) {
            // A member merchant with no stored current customer is treated as an impossible state
            // and aborts loading.
            val customer = customerDao.getCurrentCustomer() ?: throw IllegalStateException()
            val claimDealRequest = ClaimDealRequest(deal.id, deal.merchantId, customer.id)
            val response = authenticatedMobileService.claimDeal(claimDealRequest)
            // A failed claim is only logged, and the screen is still built from the local deal.
            if (!response.isSuccessful) {
                Timber.e("Claiming deal $id failed")
            }
        }

        // Branches are tested in order and the first match wins, so a signup deal shows
        // members-only to non-members even when it has expired.
        val offerDetailsState = when {
            (deal.type == DealType.SIGNUP && !merchant.isCustomer) ->
                OfferDetailsState.AvailableForMembersOnly
            (deal.validEndDate.isDateBeforeNow()) ->
                OfferDetailsState.Expire
            (deal.validStartDate.isDateBeforeNow(1L) && deal.validEndDate.isDateAfterNow()) ->
                OfferDetailsState.ValidNow
            // The Instant.now() fallback formats the current time when validStartDate is null.
            deal.validStartDate.isDateAfterNow() ->
                OfferDetailsState.RedeemStarting(dateFormatter.formatDateTime(deal.validStartDate
                        ?: Instant.now()))
            else -> {
                // This branch is reached when none of the date checks above match the deal's
                // stored dates.
                Timber.w("Can't determine validity state of Deal: $deal, isCustomer=${merchant.isCustomer}, currentTime=${Instant.now()}")
                OfferDetailsState.Unknown
            }
        }

        // validationUnit is null when the deal has no end date, because the range is formatted
        // only inside let.
        return OfferDetailViewState(
                state = offerDetailsState,
                name = deal.title,
                logoUrl = deal.image,
                validationUnit = deal.validEndDate?.let { dateFormatter.formatRangeTime(deal.validStartDate, it) },
                merchantName = merchant.title,
                merchantAddress = merchant.address,
                merchantId = deal.merchantId
        )
    }

    suspend fun getReward(id: String?): OfferDetailViewState {
        val (reward, merchant) = rewardDao.getRewardAndMerchant(id)

        // Non-members always see members-only. For a member with 7 spots against 10 required, this
        // gives NeedMoreCylerixPoints("3").
        val offerDetailsState = when {
            (!merchant.isCustomer) ->
                OfferDetailsState.AvailableForMembersOnly
            (merchant.spotsEarned >= reward.spotsRequired) ->
                OfferDetailsState.RedeemInStore(reward.spotsRequired.toString())
            (merchant.spotsEarned < reward.spotsRequired) ->
                OfferDetailsState.NeedMoreCylerixPoints((reward.spotsRequired - merchant.spotsEarned).toString())
            else -> {
                throw IllegalStateException("should be in one of states")
            }
        }

        // Rewards have no logo, and validationUnit carries the required spot count as text, for
        // example "10".
        return OfferDetailViewState(
                state = offerDetailsState,
                name = reward.name,
                logoUrl = null,
                validationUnit = reward.spotsRequired.toString(),
                merchantName = merchant.title,
                merchantAddress = merchant.address,
                merchantId = reward.merchantId
        )
    }

}
