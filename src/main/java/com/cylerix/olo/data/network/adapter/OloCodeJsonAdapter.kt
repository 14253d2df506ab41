/*
 * Moshi adapter for @OloCode values: numbers become Int, any other JSON value passes through as
 * read, and writing returns the value unchanged.
 */
package com.cylerix.olo.data.network.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.ToJson

@SuppressWarnings("unused")
object OloCodeJsonAdapter {
    @FromJson
    @OloCode
    fun fromJson(reader: JsonReader): Any? = when (reader.peek()) {
        JsonReader.Token.NUMBER -> reader.nextInt()
        else -> reader.readJsonValue()
    }

    @ToJson
    fun toJson(@OloCode value: Any): Any = value
}
