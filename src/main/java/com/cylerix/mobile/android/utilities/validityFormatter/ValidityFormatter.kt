/*
 * Maps a deal and the user's membership flag to a ValidityState for display.
 */
package com.cylerix.mobile.android.utilities.validityFormatter

import com.cylerix.mobile.android.persistence.Deal

interface ValidityFormatter {
    fun getDealValidityState(deal: Deal, isMembership: Boolean): ValidityState
}
