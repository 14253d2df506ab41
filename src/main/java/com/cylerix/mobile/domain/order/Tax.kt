/*
 * Carries a named tax amount and writes it to an Android Parcel and reads it back through CREATOR.
 */
package com.cylerix.mobile.domain.order

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class Tax(
    val name: String,
    val value: BigDecimal
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(name)
        // The BigDecimal goes in as a Serializable, so reading must cast it back.
        writeSerializable(value)
    }

    class Creator : Parcelable.Creator<Tax> {

        override fun createFromParcel(parcel: Parcel) = parcel.run {
            Tax(
                name = readString()!!,
                value = readSerializable() as BigDecimal
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<Tax>(size)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Tax> = Creator()
    }

}
