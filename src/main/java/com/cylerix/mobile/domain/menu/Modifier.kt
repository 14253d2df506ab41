/*
 * Describes one modifier with its options, a choice price and option id, and its stock and
 * availability flags. It writes itself to a Parcel in a fixed field order, and createFromParcel
 * reads the fields back in that same order. Nested ids and options use their own writeToParcel on
 * the way out and are rebuilt through parcelableCreator on the way in. Each of those types must
 * therefore keep its own write and read symmetric too.
 */
package com.cylerix.mobile.domain.menu

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class Modifier(
    val id: ModifierId,
    val groupItemId: ModifierGroupItemId,
    val title: String,
    val isWithDefaultModifier: Boolean,
    val options: List<ModifierOption>,
    val choiceListPrice: BigDecimal,
    val choiceOptionId: ModifierChoiceOptionId,
    val inStock: Boolean,
    val isAvailable: Boolean
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Modifier> {
        override fun createFromParcel(parcel: Parcel): Modifier {
            return Modifier(
                id = parcelableCreator<ModifierId>().createFromParcel(parcel),
                groupItemId = parcelableCreator<ModifierGroupItemId>().createFromParcel(parcel),
                title = parcel.readString()!!,
                isWithDefaultModifier = parcel.readInt() != 0,
                options = parcel.readInt().let { count ->
                    ArrayList<ModifierOption>(count)
                        .also { list -> repeat(count) { list.add(parcelableCreator<ModifierOption>().createFromParcel(parcel)) } }
                },
                choiceListPrice = parcel.readSerializable() as BigDecimal,
                choiceOptionId = parcelableCreator<ModifierChoiceOptionId>().createFromParcel(parcel),
                inStock = parcel.readInt() != 0,
                isAvailable = parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<Modifier?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        id.writeToParcel(parcel, 0)
        groupItemId.writeToParcel(parcel, 0)
        parcel.writeString(title)
        parcel.writeInt(if (isWithDefaultModifier) 1 else 0)

        // Options are prefixed by their count, so an empty list writes 0 and reads back as an
        // empty ArrayList.
        parcel.writeInt(options.size)
        options.forEach { it.writeToParcel(parcel, 0) }

        // Written as a serialized BigDecimal object, so the reader's cast to BigDecimal matches
        // and the scale is kept.
        parcel.writeSerializable(choiceListPrice)
        choiceOptionId.writeToParcel(parcel, 0)

        parcel.writeInt(if (inStock) 1 else 0)
        parcel.writeInt(if (isAvailable) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }
}
