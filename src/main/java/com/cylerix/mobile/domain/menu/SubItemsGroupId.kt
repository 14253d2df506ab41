/*
 * Wraps one string id so it can be carried in a Parcel, writing and reading its single value field
 * in the same order.
 */
package com.cylerix.mobile.domain.menu

import android.os.Parcel
import android.os.Parcelable

data class SubItemsGroupId(val value: String) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubItemsGroupId> {
        override fun createFromParcel(parcel: Parcel): SubItemsGroupId {
            // A null string read from the parcel throws here instead of creating an id.
            return SubItemsGroupId(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SubItemsGroupId?> {
            return arrayOfNulls(size)
        }
    }

}
