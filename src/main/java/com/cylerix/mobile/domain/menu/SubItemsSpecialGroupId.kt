/*
 * Carries a special group id as one string across Android components, using the Parcel read and
 * write pair below.
 */
package com.cylerix.mobile.domain.menu

import android.os.Parcel
import android.os.Parcelable

data class SubItemsSpecialGroupId(val value: String) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
    }

    /**
     * Zero marks that no file descriptors or other special objects are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubItemsSpecialGroupId> {
        override fun createFromParcel(parcel: Parcel): SubItemsSpecialGroupId {
            return SubItemsSpecialGroupId(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SubItemsSpecialGroupId?> {
            return arrayOfNulls(size)
        }
    }

}
