/*
 * Describes one menu item, with its price, its stock and its nested modifier and sub-item groups,
 * and flattens it into a Parcel. A Parcel carries no field names, so writeToParcel and
 * createFromParcel must handle the fields in exactly the same order. The two id wrappers come
 * first, then the scalar fields, then the two count-prefixed lists.
 */
package com.cylerix.mobile.domain.menu

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class MenuItem(
    val id: MenuItemId,
    val locationId: MenuItemLocationId,
    val position: Int,
    val title: String,
    val subtitle: String,
    val inStock: Boolean,
    val price: BigDecimal,
    val imageUrl: String?,
    val useQuantityOnHand: Boolean,
    val quantityOnHand: Int,
    val isNotesEnabled: Boolean,
    val modifiersGroup: List<ModifierGroup>,
    val subItemGroups: List<SubItemGroup>,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<MenuItem> {
        override fun createFromParcel(parcel: Parcel): MenuItem {
            // Reads the fields in write order. Booleans come back true for any nonzero int, and
            // price comes back through Java deserialization and the cast.
            return MenuItem(
                id = MenuItemId.CREATOR.createFromParcel(parcel),
                locationId = MenuItemLocationId.CREATOR.createFromParcel(parcel),
                position = parcel.readInt(),
                title = parcel.readString()!!,
                subtitle = parcel.readString()!!,
                inStock = parcel.readInt() != 0,
                price = parcel.readSerializable() as BigDecimal,
                imageUrl = parcel.readString(),
                useQuantityOnHand = parcel.readInt() != 0,
                quantityOnHand = parcel.readInt(),
                isNotesEnabled = parcel.readInt() != 0,
                modifiersGroup = parcel.readInt().let { count ->
                    ArrayList<ModifierGroup>(count)
                        .also { list -> repeat(count) { list.add(parcelableCreator<ModifierGroup>().createFromParcel(parcel)) } }
                },
                subItemGroups = parcel.readInt().let { count ->
                    ArrayList<SubItemGroup>(count)
                        .also { list -> repeat(count) { list.add(parcelableCreator<SubItemGroup>().createFromParcel(parcel)) } }
                },
            )
        }

        override fun newArray(size: Int): Array<MenuItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        id.writeToParcel(parcel, 0)
        locationId.writeToParcel(parcel, 0)
        parcel.writeInt(position)
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeInt(if (inStock) 1 else 0)
        // BigDecimal goes through Java serialization, which keeps its scale, so 2.50 comes back as
        // 2.50 rather than 2.5.
        parcel.writeSerializable(price)
        // imageUrl may be null and is read back as null, unlike title and subtitle, which are read
        // with !!.
        parcel.writeString(imageUrl)
        parcel.writeInt(if (useQuantityOnHand) 1 else 0)
        parcel.writeInt(quantityOnHand)
        parcel.writeInt(if (isNotesEnabled) 1 else 0)

        // Each list is written as its size followed by each element. For two modifier groups the
        // parcel gets 2 and then both groups' fields; reading allocates an ArrayList of capacity 2
        // and calls the creator twice.
        parcel.writeInt(modifiersGroup.size)
        modifiersGroup.forEach {
            it.writeToParcel(parcel, 0)
        }

        parcel.writeInt(subItemGroups.size)
        subItemGroups.forEach {
            it.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
