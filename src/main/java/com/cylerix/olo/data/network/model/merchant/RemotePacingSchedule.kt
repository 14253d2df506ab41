/*
 * Pairs a start and end ZonedDateTime, which Moshi reads through RemotePacingScheduleJsonAdapter.
 */
package com.cylerix.olo.data.network.model.merchant

import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
data class RemotePacingSchedule(
    val startDateTime: ZonedDateTime,
    val endDateTime: ZonedDateTime
)
