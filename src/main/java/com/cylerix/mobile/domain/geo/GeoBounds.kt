/*
 * Carries a rectangle given by its southwest and northeast corners across Android Parcels. Each
 * corner is written as a GeoPoint, southwest first.
 */
package com.cylerix.mobile.domain.geo

import android.os.Parcel
import android.os.Parcelable

data class GeoBounds(
        val southwest: GeoPoint,
        val northeast: GeoPoint
) : Parcelable {

    /**
     * Reads the corners in the order writeToParcel wrote them; if only one side's order changes,
     * the two corners come back swapped.
     */
    constructor(parcel: Parcel) : this(
            GeoPoint.CREATOR.createFromParcel(parcel),
            GeoPoint.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        southwest.writeToParcel(parcel, 0)
        northeast.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GeoBounds> {
        override fun createFromParcel(parcel: Parcel): GeoBounds {
            return GeoBounds(parcel)
        }

        override fun newArray(size: Int): Array<GeoBounds?> {
            return arrayOfNulls(size)
        }
    }
}
