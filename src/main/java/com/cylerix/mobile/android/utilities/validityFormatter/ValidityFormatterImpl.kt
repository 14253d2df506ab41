/*
 * Chooses a ValidityState for a deal from its type, its start and end dates and the membership
 * flag. For the two valid cases it formats dates through the injected DateRangeFormatter.
 */
package com.cylerix.mobile.android.utilities.validityFormatter

import com.cylerix.android.olo.isDateAfterNow
import com.cylerix.android.olo.isDateBeforeNow
import com.cylerix.consumer.domain.deal.DealType
import com.cylerix.mobile.android.persistence.Deal
import com.cylerix.mobile.android.utilities.formatter.DateRangeFormatter
import java.time.Instant
import timber.log.Timber

class ValidityFormatterImpl(val dateFormatter: DateRangeFormatter) : ValidityFormatter {
    override fun getDealValidityState(deal: Deal, isMembership: Boolean): ValidityState {
        val validStart = deal.validStartDate
        val validEnd = deal.validEndDate

        // Branches are checked top to bottom and the first match wins, so an expired SIGNUP deal
        // for a non-member still gives NeedMembership.
        return when {
            deal.type == DealType.SIGNUP && isMembership.not() -> ValidityState.NeedMembership
            // With no dates at all, a member skips this and falls through to the date checks.
            validStart == null && validEnd == null && isMembership.not() -> ValidityState.NeedMembership
            validEnd.isDateBeforeNow() -> ValidityState.Expire
            // Running now: only the end date is shown, as one timestamp.
            validStart.isDateBeforeNow() && validEnd.isDateAfterNow() -> ValidityState.ValidNow(
                if (validEnd != null) {
                    dateFormatter.formatDateTime(validEnd)
                } else {
                    null
                },
            )
            // Starting later: the full start-to-end range is formatted.
            validStart.isDateAfterNow() -> ValidityState.Valid(
                if (validEnd != null) {
                    dateFormatter.formatRangeTime(validStart, validEnd)
                } else {
                    null
                },
            )
            else -> {
                // A deal that matches no branch is logged with the current time and reported as
                // Unknown.
                Timber.w("Can't determine validity state of Deal: $deal, isMemberhip=$isMembership, currentTime=${Instant.now()}")
                ValidityState.Unknown
            }
        }
    }
}
