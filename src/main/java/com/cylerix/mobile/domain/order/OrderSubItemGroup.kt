/*
 * Holds the sub-items chosen under one sub-item group, with an isRollupPricing flag and a picked
 * flag, and writes itself to a Parcel. It and OrderSubItem nest inside each other, so parceling a
 * group recurses through every sub-item and that sub-item's own groups.
 */
package com.cylerix.mobile.domain.order

import android.os.Parcel
import android.os.Parcelable
import com.cylerix.mobile.domain.menu.SubItemsGroupId
import com.cylerix.mobile.domain.menu.SubItemsSpecialGroupId

data class OrderSubItemGroup(
    val id: SubItemsGroupId,
    val groupId: SubItemsSpecialGroupId,
    val name: String,
    val isRollupPricing: Boolean,
    var isPicked: Boolean,
    val subItems: MutableList<OrderSubItem>
) : Parcelable {
    /**
     * Reads the two ids, the name, both flags and then the counted sub-item list in the same order
     * writeToParcel writes them. A mismatch would misread every later field.
     */
    constructor(parcel: Parcel) : this(
        SubItemsGroupId.CREATOR.createFromParcel(parcel),
        SubItemsSpecialGroupId.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        mutableListOf<OrderSubItem>().apply {
            // Each OrderSubItem read here may read further groups of its own, so the parcel is
            // consumed depth-first.
            repeat(parcel.readInt()) {
                add(OrderSubItem(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        id.writeToParcel(parcel, 0)
        groupId.writeToParcel(parcel, 0)
        parcel.writeString(name)
        parcel.writeInt(if (isRollupPricing) 1 else 0)
        parcel.writeInt(if (isPicked) 1 else 0)
        // For a group with 3 sub-items this writes 3, then each sub-item with its nested groups,
        // matching the loop in the Parcel constructor.
        parcel.writeInt(subItems.size)
        subItems.forEach { subItem ->
            subItem.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderSubItemGroup> {
        override fun createFromParcel(parcel: Parcel): OrderSubItemGroup {
            return OrderSubItemGroup(parcel)
        }

        override fun newArray(size: Int): Array<OrderSubItemGroup?> {
            return arrayOfNulls(size)
        }
    }
}
