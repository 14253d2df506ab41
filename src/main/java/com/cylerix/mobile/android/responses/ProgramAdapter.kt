package com.cylerix.mobile.android.responses

import com.cylerix.mobile.android.persistence.Merchant
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/**
 * Maps the program code, sent as a string, to Merchant.Program.
 */
class ProgramAdapter {

    @FromJson
    fun fromJson(program: String): Merchant.Program {
        // The value is parsed as a double and then truncated. "2.0" and "2.7" both map to 2, which
        // is CYLERIX_MARKETING_ONLY. Text that is not numeric falls through to UNKNOWN.
        val programCode = program.toDoubleOrNull()?.toInt()
        return if (programCode != null) {
            when(programCode) {
                1 -> Merchant.Program.CYLERIX_LOYALTY
                2 -> Merchant.Program.CYLERIX_MARKETING_ONLY
                else -> Merchant.Program.UNKNOWN
            }
        } else {
            return Merchant.Program.UNKNOWN
        }
    }

    @ToJson
    fun toJson(program: Merchant.Program): String {
        return when (program){
            Merchant.Program.CYLERIX_LOYALTY -> "1"
            Merchant.Program.CYLERIX_MARKETING_ONLY -> "2"
            // UNKNOWN is written as the string "null", not as a JSON null. Reading "null" back
            // fails to parse as a number, so it returns UNKNOWN again.
            Merchant.Program.UNKNOWN -> "null"
        }
    }
}
