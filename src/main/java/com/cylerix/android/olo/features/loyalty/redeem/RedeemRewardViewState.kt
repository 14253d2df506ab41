/*
 * Immutable snapshot of the redeem screen's title, its description and which of the buttons and
 * the progress indicator are shown.
 */
package com.cylerix.android.olo.features.loyalty.redeem

import com.cylerix.android.util.text.TextContainer

data class RedeemRewardViewState(
    val titleText: TextContainer,
    val descriptionText: TextContainer,
    val redeemButtonsVisible: Boolean,
    val errorButtonVisible: Boolean,
    val progressVisible: Boolean
)
