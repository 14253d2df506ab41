/*
 * Maps every merchant-and-rewards list into merchant view data and emits it downstream in the same
 * order, so the screen refreshes whenever the upstream query emits.
 */
package com.cylerix.mobile.android.mymemberships.usecase

import com.cylerix.mobile.android.mymemberships.item.MerchantViewData
import com.cylerix.mobile.android.persistence.Merchant
import com.cylerix.mobile.android.persistence.MerchantsAndRewards
import com.cylerix.mobile.android.views.RatingViewData

import kotlinx.coroutines.flow.FlowCollector

class MerchantViewDataFlowCollector(private val downstream: FlowCollector<List<MerchantViewData>>,
                                    val flow: MerchantViewDataFlow) :
        FlowCollector<List<MerchantsAndRewards>> {
    override suspend fun emit(value: List<MerchantsAndRewards>) {
        // The rating is converted to Float for the rating view, and spotsEarned becomes a string.
        // A merchant outside CYLERIX_LOYALTY that has 3 rewards gets a null reward count and a
        // false loyalty flag. The same merchant in CYLERIX_LOYALTY gets 3 and true.
        downstream.emit(value.map { rewards ->
            MerchantViewData(
                rewards.merchant.id,
                rewards.merchant.logo,
                rewards.merchant.categoryAlias,
                rewards.merchant.categoryRootAlias,
                rewards.merchant.title,
                RatingViewData(rewards.merchant.rating.toFloat(), rewards.merchant.numberOfReviews),
                rewards.merchant.numberOfDeals,
                // Reward count is only shown for merchants in the loyalty program
                rewards.numberOfRewards.takeIf { rewards.merchant.program == Merchant.Program.CYLERIX_LOYALTY },
                rewards.merchant.program == Merchant.Program.CYLERIX_LOYALTY,
                rewards.merchant.spotsEarned.toString()
            )
        })
    }
}
