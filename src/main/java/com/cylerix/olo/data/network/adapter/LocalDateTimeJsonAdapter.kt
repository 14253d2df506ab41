/*
 * Moshi adapter for LocalDateTime as ISO local date-time text with no offset; malformed input
 * throws DateTimeParseException rather than yielding null.
 */
package com.cylerix.olo.data.network.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

@SuppressWarnings("unused")
class LocalDateTimeJsonAdapter {
    @FromJson
    fun fromJson(value: String): LocalDateTime {
        return LocalDateTime.parse(value, DateTimeFormatter.ISO_LOCAL_DATE_TIME)
    }

    @ToJson
    fun toJson(value: LocalDateTime): String = DateTimeFormatter.ISO_LOCAL_DATE_TIME.format(value)
}
