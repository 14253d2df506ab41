/*
 * Carries a stepper's range, current value and min-width flag through a Parcel when a view's state
 * is saved and restored.
 */
package com.cylerix.sdk.ui.widget

import android.os.Parcel
import android.os.Parcelable
import android.view.View

class Stepper {

    class SavedState : View.BaseSavedState {
        var minValue: Int = 0
        var maxValue: Int = Int.MAX_VALUE

        var value: Int = 0
        var isMinWidthBasedOnRange: Boolean = false

        /**
         * Fields are read in the exact order writeToParcel writes them; any nonzero int restores
         * the flag as true.
         */
        constructor(parcel: Parcel) : super(parcel) {
            minValue = parcel.readInt()
            maxValue = parcel.readInt()
            value = parcel.readInt()
            isMinWidthBasedOnRange = parcel.readInt() != 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(minValue)
            out.writeInt(maxValue)
            out.writeInt(value)
            out.writeInt(if (isMinWidthBasedOnRange) 1 else 0)
        }

        /**
         * Naming the companion CREATOR makes Kotlin emit the static CREATOR field that Android's
         * Parcelable unmarshalling looks for.
         */
        companion object CREATOR : Parcelable.Creator<SavedState> {
            override fun createFromParcel(parcel: Parcel): SavedState {
                return SavedState(parcel)
            }

            override fun newArray(size: Int): Array<SavedState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
