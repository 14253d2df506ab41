/*
 * Shows address suggestions, one Location per row with two text lines. Items are put into the
 * adapter from outside, and its Filter leaves them as they are. Filtering reads back the current
 * items whatever the typed text is. Its results are never published, so the rows shown are
 * whatever was last added.
 */
package com.cylerix.android.olo.features.common.suggestions

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView
import com.cylerix.mobile.android.R
import com.cylerix.mobile.domain.geo.Location

class AddressSuggestionAdapter(
    context: Context
) : ArrayAdapter<Location>(context, R.layout.item_address_suggestion) {
    private var filter: Filter = object : Filter() {

        // Any chosen item converts to an empty string, never to its address text.
        override fun convertResultToString(resultValue: Any?): CharSequence {
            return ""
        }

        // Ignores the constraint: with three items held, the results hold those same three and
        // count 3.
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val items = ArrayList<Location?>()
            for (i in 0 until count) {
                items.add(getItem(i))
            }
            val filterResults = FilterResults()
            filterResults.values = items
            filterResults.count = items.size
            return filterResults
        }

        // Left empty, so filtering never replaces or clears the adapter's items.
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {}
    }

    override fun getFilter(): Filter {
        return filter
    }

    /**
     * Reuses the recycled row when one is given and otherwise inflates a new one without attaching
     * it to the parent.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(context)
            .inflate(R.layout.item_address_suggestion, parent, false)
        // The cast throws if getItem gives null, so position must point to an existing item.
        val location = getItem(position) as Location
        // The row layout must contain both TextViews, or the !! throws.
        view.findViewById<TextView>(R.id.line1TextView)!!.text = location.primaryText
        view.findViewById<TextView>(R.id.line2TextView)!!.text = location.secondaryText
        return view
    }
}
