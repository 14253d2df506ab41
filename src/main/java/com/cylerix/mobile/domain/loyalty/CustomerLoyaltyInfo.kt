/*
 * One customer's loyalty state; a null spotsBalance is kept apart from a balance of zero.
 */
package com.cylerix.mobile.domain.loyalty

data class CustomerLoyaltyInfo(
        val customerId: String,
        val spotsBalance: Int?,
        val deals: List<Deal>,
        val rewards: List<Reward>
)
