/*
 * Room converter that turns a stored name into a Merchant.Program; null stays null, and unknown
 * names throw.
 */
package com.cylerix.mobile.android.persistence

import androidx.room.TypeConverter

class MerchantProgramConverter {

    @TypeConverter
    fun parse(value: String?): Merchant.Program? {
        return value
            ?.let { Merchant.Program.valueOf(it) }
    }
}
