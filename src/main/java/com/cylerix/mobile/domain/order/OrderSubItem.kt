/*
 * Models a chosen sub-item of an order item and writes it to an Android Parcel. The sub-item
 * carries its own nested sub-item groups and modifier groups. The Parcel constructor reads fields
 * in exactly the order writeToParcel writes them. Each list is stored as a count followed by its
 * elements, and sub-item groups recurse back through OrderSubItemGroup.
 */
package com.cylerix.mobile.domain.order

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.cylerix.mobile.domain.menu.MenuItemId
import com.cylerix.mobile.domain.menu.MenuItemLocationId
import java.math.BigDecimal

data class OrderSubItem(
    val id: String,
    override val menuItemId: MenuItemId,
    val menuItemLocationId: MenuItemLocationId,
    override val name: String,
    override val price: BigDecimal,
    override var quantity: Int,
    override var isPicked: Boolean,
    override val subItemsGroups: List<OrderSubItemGroup>,
    override val modifiersGroups: List<OrderItemModifierGroup>
) : OrderItem(
    menuItemId = menuItemId,
    menuItemLocationId = menuItemLocationId,
    name = name,
    price = price,
    quantity = quantity,
    isPicked = isPicked,
    modifiersGroups = modifiersGroups,
    subItemsGroups = subItemsGroups
), Parcelable {
    /**
     * Each read must mirror the order in writeToParcel. readString()!! throws if a string was
     * written as null, and the price comes back through Java serialization cast to BigDecimal.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        MenuItemId.CREATOR.createFromParcel(parcel),
        MenuItemLocationId.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readSerializable() as BigDecimal,
        parcel.readInt(),
        parcel.readInt() != 0,
        mutableListOf<OrderSubItemGroup>().apply {
            // The count written first drives this loop: a stored 2 reads exactly two groups, and
            // each group then reads its own sub-items.
            repeat(parcel.readInt()) {
                add(OrderSubItemGroup(parcel))
            }
        },
        mutableListOf<OrderItemModifierGroup>().apply {
            repeat(parcel.readInt()) {
                // Modifier groups are rebuilt through the Parcelable creator that
                // parcelableCreator fetches for OrderItemModifierGroup, not through a direct
                // constructor call.
                add(parcelableCreator<OrderItemModifierGroup>().createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        menuItemId.writeToParcel(parcel, 0)
        menuItemLocationId.writeToParcel(parcel, 0)
        parcel.writeString(name)
        parcel.writeSerializable(price)
        parcel.writeInt(quantity)
        // The flag is stored as an int, 1 for true and 0 for false, and is read back as true when
        // it is nonzero.
        parcel.writeInt(if (isPicked) 1 else 0)
        // Writing the size before the elements tells the reader how many to read, and an empty
        // list writes just 0.
        parcel.writeInt(subItemsGroups.size)
        subItemsGroups.forEach { itemsGroup ->
            itemsGroup.writeToParcel(parcel, 0)
        }
        parcel.writeInt(modifiersGroups.size)
        modifiersGroups.forEach { modifiersGroup ->
            modifiersGroup.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android can find it when rebuilding an OrderSubItem from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<OrderSubItem> {
        override fun createFromParcel(parcel: Parcel): OrderSubItem {
            return OrderSubItem(parcel)
        }

        override fun newArray(size: Int): Array<OrderSubItem?> {
            return arrayOfNulls(size)
        }
    }
}
