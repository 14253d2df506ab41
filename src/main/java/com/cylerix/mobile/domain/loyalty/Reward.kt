/*
 * A redeemable reward and the number of spots it costs.
 */
package com.cylerix.mobile.domain.loyalty

data class Reward(
        val id: Int,
        val title: String,
        val spotsToRedeem: Int
)
