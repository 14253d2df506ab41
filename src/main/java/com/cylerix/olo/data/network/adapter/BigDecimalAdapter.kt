/*
 * Moshi adapter mapping JSON strings to BigDecimal and back; text that BigDecimal cannot parse
 * becomes null instead of failing.
 */
package com.cylerix.olo.data.network.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.math.BigDecimal

@SuppressWarnings("unused")
object BigDecimalAdapter {
    @FromJson
    fun fromJson(string: String): BigDecimal? {
        return try { BigDecimal(string) } catch (e: Exception) { null }
    }

    @ToJson
    fun toJson(value: BigDecimal) = value.toString()
}
