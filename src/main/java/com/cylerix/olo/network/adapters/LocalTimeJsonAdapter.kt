package com.cylerix.olo.network.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.LocalTime

/**
 * Parses the local time as the total minute count from midnight i.e.
 * [LocalTime.getHour] x 60 + [LocalTime.getMinute]
 */
class LocalTimeJsonAdapter {

    @ToJson
    fun toJson(value: LocalTime): Long = value.hour * 60L + value.minute

    @FromJson
    fun fromJson(value: Long): LocalTime = LocalTime
        .of(0, 0)
        .plusMinutes(value)
}
