/*
 * Wraps a menu group id string so it can travel in a Parcel. It writes and reads that single
 * string and nothing else.
 */
package com.cylerix.mobile.domain.menu

import android.os.Parcel
import android.os.Parcelable

data class MenuGroupId(val value: String) : Parcelable {
    companion object CREATOR : Parcelable.Creator<MenuGroupId> {
        override fun createFromParcel(parcel: Parcel): MenuGroupId {
            // readString() is nullable, and the !! throws if a null was read here.
            return MenuGroupId(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<MenuGroupId?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }
}
