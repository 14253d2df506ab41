/*
 * Moshi adapter for @IntAsBoolean values: reads a JSON number or boolean into Boolean and writes 1
 * or 0.
 */
package com.cylerix.olo.data.network.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.ToJson

@SuppressWarnings("unused")
class IntAsBooleanJsonAdapter {
    @FromJson
    @IntAsBoolean
    fun fromJson(reader: JsonReader): Boolean {
        return when (reader.peek()) {
            // Only exactly 1 maps to true; 0, 2 or -1 all give false.
            JsonReader.Token.NUMBER -> reader.nextInt() == 1
            JsonReader.Token.BOOLEAN -> reader.nextBoolean()
            else -> {
                // Strings, nulls and objects are consumed and read as false.
                reader.skipValue()
                false
            }
        }
    }

    @ToJson
    fun toJson(@IntAsBoolean value: Boolean) = when (value) {
        true -> 1
        else -> 0
    }
}
