/*
 * Represents a top-level line of an order and writes it into an Android Parcel field by field,
 * including its modifier groups and sub-item groups as counted lists. The private Parcel
 * constructor, reached through CREATOR.createFromParcel, reads the same fields back in the same
 * order that writeToParcel emits them, so the two must change together. Quantity and isPicked are
 * mutable and are also passed to the OrderItem superclass constructor.
 */
package com.cylerix.mobile.domain.order

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.cylerix.mobile.domain.menu.MenuItemId
import com.cylerix.mobile.domain.menu.MenuItemLocationId
import java.math.BigDecimal
import java.time.ZonedDateTime

data class OrderMainItem(
        val id: String,
        override val menuItemId: MenuItemId,
        val menuItemLocationId: MenuItemLocationId,
        override val name: String,
        override val price: BigDecimal,
        override var quantity: Int,
        override var isPicked: Boolean = false,
        val notes: String?,
        val displayAmount: BigDecimal,
        val itemSummaryDisplayAmount: BigDecimal,
        val amount: BigDecimal,
        val createdDateTime: ZonedDateTime?,
        override val modifiersGroups: List<OrderItemModifierGroup> = emptyList(),
        override val subItemsGroups: List<OrderSubItemGroup>
) : OrderItem(menuItemId, menuItemLocationId, name, price, quantity, isPicked, modifiersGroups, subItemsGroups), Parcelable {

    /**
     * Each nested list is read as a count followed by that many elements, so a count of 0 gives an
     * empty list. notes and createdDateTime can come back null because they are written as
     * nullable values.
     */
    private constructor(parcel: Parcel) : this(
            id = parcel.readString()!!,
            menuItemId = MenuItemId.CREATOR.createFromParcel(parcel),
            menuItemLocationId = MenuItemLocationId.CREATOR.createFromParcel(parcel),
            name = parcel.readString()!!,
            price = parcel.readSerializable() as BigDecimal,
            quantity = parcel.readInt(),
            isPicked = parcel.readInt() != 0,
            notes = parcel.readString(),
            displayAmount = parcel.readSerializable() as BigDecimal,
            itemSummaryDisplayAmount = parcel.readSerializable() as BigDecimal,
            amount = parcel.readSerializable() as BigDecimal,
            createdDateTime = parcel.readSerializable() as ZonedDateTime?,
            modifiersGroups = mutableListOf<OrderItemModifierGroup>().also { list ->
                val size = parcel.readInt()
                (0 until size).forEach { list.add(parcelableCreator<OrderItemModifierGroup>().createFromParcel(parcel)) }
            },
            subItemsGroups = mutableListOf<OrderSubItemGroup>().also { list ->
                val size = parcel.readInt()
                (0 until size).forEach { list.add(OrderSubItemGroup.CREATOR.createFromParcel(parcel)) }
            })

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // Nested ids write themselves with flags 0 rather than forwarding the caller's flags.
        menuItemId.writeToParcel(parcel, 0)
        menuItemLocationId.writeToParcel(parcel, 0)
        parcel.writeString(name)
        parcel.writeSerializable(price)
        parcel.writeInt(quantity)
        // The Boolean is stored as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (isPicked) 1 else 0)
        parcel.writeString(notes)
        parcel.writeSerializable(displayAmount)
        parcel.writeSerializable(itemSummaryDisplayAmount)
        parcel.writeSerializable(amount)
        parcel.writeSerializable(createdDateTime)
        // The size is written before the elements so the reader knows how many groups to read. For
        // example, two modifier groups produce the int 2 followed by two group records.
        parcel.writeInt(modifiersGroups.size)
        modifiersGroups.forEach { it.writeToParcel(parcel, 0) }
        parcel.writeInt(subItemsGroups.size)
        subItemsGroups.forEach { it.writeToParcel(parcel, 0) }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OrderMainItem> {
        override fun createFromParcel(parcel: Parcel): OrderMainItem {
            return OrderMainItem(parcel)
        }

        override fun newArray(size: Int): Array<OrderMainItem?> {
            return arrayOfNulls(size)
        }
    }
}
