/*
 * Holds one modifier option of an ordered item, with a mutable picked flag, and writes it into an
 * Android Parcel by hand so it can be passed between components.
 */
package com.cylerix.mobile.domain.order

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.cylerix.mobile.domain.menu.ModifierOptionId
import java.math.BigDecimal

data class OrderItemModifierOption(
        val id: ModifierOptionId,
        val title: String,
        val price: BigDecimal,
        var isPicked: Boolean) : Parcelable {

    /**
     * Reads the fields in exactly the order writeToParcel writes them: id, title, price as a
     * serialized BigDecimal, then the flag as an int. Reordering either side corrupts every later
     * field.
     */
    private constructor(parcel: Parcel) : this(
            id = parcelableCreator<ModifierOptionId>().createFromParcel(parcel),
            title = parcel.readString()!!,
            price = parcel.readSerializable() as BigDecimal,
            isPicked = parcel.readInt() != 0)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        id.writeToParcel(parcel, 0)
        parcel.writeString(title)
        parcel.writeSerializable(price)
        parcel.writeInt(if (isPicked) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OrderItemModifierOption> {
        override fun createFromParcel(parcel: Parcel): OrderItemModifierOption = OrderItemModifierOption(parcel)

        override fun newArray(size: Int): Array<OrderItemModifierOption?> = arrayOfNulls(size)
    }
}
