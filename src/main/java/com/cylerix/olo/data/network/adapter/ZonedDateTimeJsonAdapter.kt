/*
 * Moshi adapter for ZonedDateTime that tries offset timestamps first and falls back to ones
 * without a zone, always writing with an offset.
 */
package com.cylerix.olo.data.network.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

@SuppressWarnings("unused")
class ZonedDateTimeJsonAdapter {

    @FromJson
    fun fromJson(value: String): ZonedDateTime {
        return try {
            ZonedDateTime.parse(value, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
        } catch (e: Exception) {
            // Text with no offset is taken as local time in the system default zone; if both
            // formats fail, this parse throws.
            return ZonedDateTime.parse(value, DateTimeFormatter.ISO_LOCAL_DATE_TIME.withZone(ZoneId.systemDefault()))
        }
    }

    @ToJson
    fun toJson(value: ZonedDateTime): String = DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(value)
}
