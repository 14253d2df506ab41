/*
 * Holds one day's open window, whether it carries over, and optional per-order-type pacing lists.
 */
package com.cylerix.olo.data.network.model.merchant

import com.squareup.moshi.JsonClass
import java.time.LocalTime

@JsonClass(generateAdapter = true)
data class RemoteDaySchedule(
    val from: LocalTime,
    val to: LocalTime,
    val carriesOver: Boolean,
    val pacingAvailabilityByOrderType: Map<String, List<RemotePacingSchedule>>?,
)
