/*
 * Carries a named charge amount that may be taxable, and writes it to an Android Parcel and reads
 * it back through CREATOR.
 */
package com.cylerix.mobile.domain.order

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class Surcharge(
    val name: String,
    val value: BigDecimal,
    val taxable: Boolean
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(name)
        writeSerializable(value)
        // The Boolean is stored as 1 or 0, and reading treats any nonzero int as true.
        writeInt(if (taxable) 1 else 0)
    }

    class Creator : Parcelable.Creator<Surcharge> {

        override fun createFromParcel(parcel: Parcel) = parcel.run {
            // Fields are read in the same order writeToParcel wrote them, so reordering either
            // side corrupts the result.
            Surcharge(
                name = readString()!!,
                value = readSerializable() as BigDecimal,
                taxable = readInt() != 0
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<Surcharge>(size)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Surcharge> = Creator()
    }

}
