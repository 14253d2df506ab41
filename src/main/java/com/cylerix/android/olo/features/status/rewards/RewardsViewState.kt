package com.cylerix.android.olo.features.status.rewards

import com.cylerix.android.util.text.TextContainer

/**
 * Loyalty result of the order: earnedSpotsText is "You earned N spots" (Empty when none were
 * earned), newBalance the label above the spots balance.
 */
data class RewardsViewState(
    val hasSession: Boolean,
    val earnedSpotsText: TextContainer,
    val newBalance: TextContainer,
    val spotsBalance: Int
)
