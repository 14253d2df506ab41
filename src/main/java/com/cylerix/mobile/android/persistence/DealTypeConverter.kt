/*
 * Stores DealType as the name of its constant.
 */
package com.cylerix.mobile.android.persistence

import androidx.room.TypeConverter
import com.cylerix.consumer.domain.deal.DealType

class DealTypeConverter {

    /**
     * valueOf throws for an unknown name, so renaming a constant breaks rows holding the old name.
     */
    @TypeConverter
    fun parse(s: String?): DealType? = s?.let { DealType.valueOf(it) }

    @TypeConverter
    fun toString(dealType: DealType?): String? = dealType?.name
}
