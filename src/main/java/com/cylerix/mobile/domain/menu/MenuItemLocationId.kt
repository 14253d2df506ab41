/*
 * Wraps the location-specific id of a menu item as a single parceled string, which MenuItem reads
 * right after the item id.
 */
package com.cylerix.mobile.domain.menu

import android.os.Parcel
import android.os.Parcelable

data class MenuItemLocationId(
    val value: String
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<MenuItemLocationId> {
        override fun createFromParcel(parcel: Parcel): MenuItemLocationId {
            // Throws NullPointerException if the parcel yields null at this position.
            return MenuItemLocationId(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<MenuItemLocationId?> {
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
