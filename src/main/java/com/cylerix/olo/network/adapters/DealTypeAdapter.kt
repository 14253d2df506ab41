/*
 * Maps DealType values to and from the numeric strings "0", "1" and "2" for Moshi. Any other value
 * gets no code when written, and any unrecognised string comes back as UNKNOWN.
 */
package com.cylerix.olo.network.adapters

import com.cylerix.consumer.domain.deal.DealType
import com.cylerix.consumer.domain.deal.DealType.BIRTHDAY
import com.cylerix.consumer.domain.deal.DealType.DEFAULT
import com.cylerix.consumer.domain.deal.DealType.SIGNUP
import com.cylerix.consumer.domain.deal.DealType.UNKNOWN
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class DealTypeAdapter {
    @ToJson
    internal fun toJson(value: DealType?): String? {
        // UNKNOWN and null both write null, so an UNKNOWN read from "7" is not written back as
        // "7".
        return when (value) {
            DEFAULT -> 0.toString()
            BIRTHDAY -> 1.toString()
            SIGNUP -> 2.toString()
            else -> null
        }
    }

    @FromJson
    internal fun fromJson(typeJson: String): DealType {
        // toIntOrNull turns non-numeric text such as "abc" into null, which falls to UNKNOWN
        // instead of throwing.
        return when (typeJson.toIntOrNull()) {
            0 -> DEFAULT
            1 -> BIRTHDAY
            2 -> SIGNUP
            else -> UNKNOWN
        }
    }
}
