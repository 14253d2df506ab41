/*
 * Supplies the dropdown items for picking an address tag, one per AddressTag constant. The
 * selected-item view inflates a layout with a separator and the popup rows inflate one without,
 * and either reuses a recycled view when one is passed in. Both routes hand the view and its tag
 * to bind, which sets the label and icon.
 */
package com.cylerix.android.olo.features.common.address

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView

import com.cylerix.mobile.android.R
import com.cylerix.mobile.domain.customer.AddressTag

/**
 * The resource id 0 is never inflated because both view methods build their own rows; items are
 * the AddressTag constants in declaration order.
 */
class AddressTagAdapter(context: Context) : ArrayAdapter<AddressTag>(
    context,
    0,
    AddressTag.values()
) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled convertView skips inflation, so bind must overwrite both text and icon on
        // every call.
        val view = convertView ?: LayoutInflater
            .from(context)
            .inflate(R.layout.dropdown_menu_popup_item_with_icon_and_separator, parent, false)
        bind(view, requireNotNull(getItem(position)))
        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater
            .from(context)
            .inflate(R.layout.dropdown_menu_popup_item_with_icon, parent, false)
        bind(view, requireNotNull(getItem(position)))
        return view
    }

    /**
     * Both when blocks are expressions over the enum, so a new AddressTag constant will not
     * compile until it gets a label and icon here; the !! throws if the row lacks either id.
     */
    fun bind(view: View, addressTag: AddressTag) {
        view.findViewById<TextView>(R.id.titleTextView)!!.text = when (addressTag) {
            AddressTag.HOME -> context.getString(R.string.address_home)
            AddressTag.WORK -> context.getString(R.string.address_work)
            AddressTag.OTHER -> context.getString(R.string.address_other)
        }

        view.findViewById<ImageView>(R.id.iconImageView)!!.setImageResource(
            when (addressTag) {
                AddressTag.HOME -> R.drawable.ic_home
                AddressTag.WORK -> R.drawable.ic_work
                AddressTag.OTHER -> R.drawable.ic_location
            }
        )
    }
}
