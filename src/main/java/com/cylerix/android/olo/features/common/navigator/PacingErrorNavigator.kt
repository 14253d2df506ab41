/*
 * Declares the three pacing-error screens a caller can open; only the new-time screen takes data,
 * the time to suggest.
 */
package com.cylerix.android.olo.features.common.navigator

import java.time.ZonedDateTime

interface PacingErrorNavigator {
    fun showOrderingNotAvailableError()
    fun showChooseAnotherTimeDialog()
    fun showNewOrderTimeDialog(suggestedTime: ZonedDateTime)
}
