/*
 * Room result pairing a Reward row with its Merchant; it destructures as (reward, merchant).
 */
package com.cylerix.mobile.android.persistence

import androidx.room.Embedded
import androidx.room.Relation

class RewardAndMerchant {
        /**
         * Room fills this with the Merchant whose id equals the reward's merchant_id.
         */
        @Relation(parentColumn = "merchant_id", entityColumn = "id")
        lateinit var merchant: Merchant

        @Embedded
        lateinit var reward: Reward

        operator fun component1(): Reward = reward

        operator fun component2(): Merchant = merchant
}
