/*
 * Describes a deal with a required id, title, type and claim flag, an optional image, and a list
 * of validity date-times read from the valid key.
 */
package com.cylerix.mobile.android.responses

import com.cylerix.consumer.domain.deal.DealType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneOffset

@JsonClass(
  generateAdapter = true
)
class DealResponse(
  @Json(name = "_id") val id: String,
  @Json(name = "image") val image: String?,
  @Json(name = "title") val title: String,
  @Json(name = "type") val type: DealType,
  @Json(name = "is_claimed") val isClaimed: Boolean,
  @Json(name = "valid") var validityDates: List<LocalDateTime?> = emptyList()
) {
  /**
   * Index 0 is taken as the start and index 1 as the end, each read as UTC. A missing index or a
   * null entry gives null, so a list with a single element has a start but a null end.
   */
  val validStartDate: Instant? get() = validityDates.getOrNull(0)?.toInstant(ZoneOffset.UTC)
  val validEndDate: Instant? get() = validityDates.getOrNull(1)?.toInstant(ZoneOffset.UTC)
}
