/*
 * Wraps a menu item id string and parcels it as exactly one string. MenuItem relies on this when
 * it reads its own fields in sequence.
 */
package com.cylerix.mobile.domain.menu

import android.os.Parcel
import android.os.Parcelable

data class MenuItemId(
    val value: String
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<MenuItemId> {
        override fun createFromParcel(parcel: Parcel): MenuItemId {
            // The !! throws if a null string is read here.
            return MenuItemId(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<MenuItemId?> {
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
