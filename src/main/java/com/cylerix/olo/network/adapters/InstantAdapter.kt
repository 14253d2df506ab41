/*
 * Writes an Instant as a string of whole epoch seconds and reads that string back as an Instant.
 */
package com.cylerix.olo.network.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.Instant

class InstantAdapter {
    @ToJson
    fun toJson(value: Instant?): String? =
        value?.toEpochMilli()?.div(1000)?.toString()

    @FromJson
    fun fromJson(value: String?): Instant? = value?.let {
        Instant.ofEpochSecond(it.toLong())
    }
}
