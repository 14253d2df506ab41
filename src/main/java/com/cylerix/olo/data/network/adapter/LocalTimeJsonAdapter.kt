/*
 * Moshi adapter for LocalTime that uses one mutable formatter for both directions; unparseable
 * text becomes null.
 */
package com.cylerix.olo.data.network.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.LocalTime
import java.time.format.DateTimeFormatter

@SuppressWarnings("unused")
class LocalTimeJsonAdapter {
    /**
     * H takes one or two hour digits, so 9:05 and 09:05 both parse, but output is 9:05; text with
     * seconds fails to parse.
     */
    var formatter: DateTimeFormatter = DateTimeFormatter.ofPattern("H:mm")

    @FromJson
    fun fromJson(value: String): LocalTime? = try {
        LocalTime.parse(value, formatter)
    } catch (e: Exception) {
        null
    }

    @ToJson
    fun toJson(value: LocalTime?): String? = value?.let { formatter.format(it) }
}
