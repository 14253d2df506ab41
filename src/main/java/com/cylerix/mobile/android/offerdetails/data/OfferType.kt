/*
 * Lists the two offer kinds, each tied to a name string, a placeholder drawable and a chip icon
 * drawable.
 */
package com.cylerix.mobile.android.offerdetails.data

import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.annotation.StringRes
import com.cylerix.mobile.android.R

@Keep
enum class OfferType(
    @StringRes val nameResId: Int,
    @DrawableRes val placeholderResId: Int,
    @DrawableRes val chipIconResId: Int
) {
    DEAL(
        nameResId = R.string.deal,
        placeholderResId = R.drawable.ic_deal_placeholder,
        chipIconResId = R.drawable.ic_deal_tag
    ),
    REWARD(
        nameResId = R.string.reward,
        placeholderResId = R.drawable.ic_reward_placeholder,
        chipIconResId = R.drawable.ic_reward_tag
    );
}
