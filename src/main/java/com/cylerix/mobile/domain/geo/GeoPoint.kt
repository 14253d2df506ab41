/*
 * Holds one latitude and longitude pair and prints it as "(lat; lng)", so GeoPoint(1.5, 2.0)
 * prints "(1.5; 2.0)". It is parcelled as two doubles, latitude first. Kotlin evaluates arguments
 * left to right, so the first readDouble fills latitude.
 */
package com.cylerix.mobile.domain.geo

import android.os.Parcel
import android.os.Parcelable

data class GeoPoint(val latitude: Double, val longitude: Double) : Parcelable {

    override fun toString(): String {
        return "($latitude; $longitude)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        parcel.writeDouble(this.latitude)
        parcel.writeDouble(this.longitude)
    }

    companion object CREATOR : Parcelable.Creator<GeoPoint> {
        override fun createFromParcel(parcel: android.os.Parcel): GeoPoint {
            return GeoPoint(parcel.readDouble(), parcel.readDouble())
        }

        override fun newArray(size: Int): Array<GeoPoint?> {
            return arrayOfNulls(size)
        }
    }
}
