/*
 * Lists the display states of a deal or reward, each pairing a string resource with a colour
 * resource. ValidNow, Valid and NeedMorePoints also carry a value shown with the label.
 */
package com.cylerix.mobile.android.utilities.validityFormatter

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.cylerix.mobile.android.R

sealed class ValidityState(@StringRes val validityResId: Int, @ColorRes val validityColorRes: Int) {
    data class ValidNow(val endDate: String?) : ValidityState(R.string.valid_now, R.color.green20)
    data class Valid(val validityDates: String?) : ValidityState(R.string.valid, R.color.neutral20)
    /**
     * pointsRemaining is passed as a format argument to the claim_reward string.
     */
    data class NeedMorePoints(val pointsRemaining: Int) : ValidityState(R.string.claim_reward, R.color.orange20)
    object Expire : ValidityState(R.string.expired, R.color.hibiscus)
    object Redeemed : ValidityState(R.string.redeemed, R.color.green20)
    object Unknown : ValidityState(R.string.unknown, R.color.orange20)
    object NeedMembership : ValidityState(R.string.claim_deal, R.color.orange20)
}
