/*
 * Models each row the loyalty program list can show as one sealed variant, so code that builds or
 * renders the list can cover every kind of row in one exhaustive when.
 */
package com.cylerix.android.olo.features.loyalty.program

import com.cylerix.android.util.text.TextContainer
import com.cylerix.mobile.domain.loyalty.Deal
import com.cylerix.mobile.domain.loyalty.Reward

sealed class LoyaltyProgramItem {

    data class WelcomeHeader(val spotsBalance: Int) : LoyaltyProgramItem()

    data class EarnedSpotsHeader(val earnedSpots: Int) : LoyaltyProgramItem()

    data class NewBalanceHeader(val spotsBalance: Int) : LoyaltyProgramItem()

    data class SubHeader(val title: TextContainer) : LoyaltyProgramItem()

    data class DealInfo(val deal: Deal) : LoyaltyProgramItem()

    data class RewardInfo(
        val isEnabled: Boolean,
        val customerSpotsBalance: Int,
        val reward: Reward
    ) : LoyaltyProgramItem()

    /**
     * A single shared instance, since this row carries no data of its own.
     */
    object ViewMoreDeals : LoyaltyProgramItem()
}
