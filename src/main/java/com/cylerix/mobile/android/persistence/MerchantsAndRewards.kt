package com.cylerix.mobile.android.persistence

import androidx.room.Embedded

/**
 * A merchant together with its number of rewards.
 */
class MerchantsAndRewards(
    @Embedded
    val merchant: Merchant,
    val numberOfRewards: Int?
)
