/*
 * Models the loyalty program screen as either a success state, with its items and whether the
 * account benefits layout shows, or one error state.
 */
package com.cylerix.android.olo.features.loyalty.program.model

import com.cylerix.android.olo.features.loyalty.program.LoyaltyProgramItem

sealed class LoyaltyProgramViewState {
    data class Success(
        val accountBenefitsLayoutVisible: Boolean,
        val items: List<LoyaltyProgramItem>
    ) : LoyaltyProgramViewState()

    object Error : LoyaltyProgramViewState()
}
