/*
 * Shows location search rows in a RecyclerView, mapping each LocationListItem to a view type and
 * then to a holder that inflates its own binding. ListAdapter holds the list, so callers supply
 * rows through submitList, and onBindViewHolder reads them back by position. A current-location
 * row forwards taps to onCurrentLocationClickListener. A suggestion row shows its location's
 * primary and secondary text and passes that Location to onLocationClickListener.
 */
package com.cylerix.mobile.android.discovery.search

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cylerix.android.util.adapter.BaseViewHolder
import com.cylerix.android.util.adapter.BindingViewHolder
import com.cylerix.android.util.adapter.ItemDiffer
import com.cylerix.mobile.android.databinding.ItemLocationSearchCurrentLocationBinding
import com.cylerix.mobile.android.databinding.ItemLocationSuggestionBinding
import com.cylerix.mobile.android.databinding.ItemSearchNoResultsBinding
import com.cylerix.mobile.domain.geo.Location

/**
 * The differ is built from a lambda that returns each item's hashCode, so a suggestion's value
 * comes from its Location and the CurrentLocation object keeps the same value.
 */
internal class LocationsAdapter(
    private val onCurrentLocationClickListener: () -> Unit,
    private val onLocationClickListener: (Location) -> Unit
) : ListAdapter<LocationListItem, RecyclerView.ViewHolder>(
    ItemDiffer { it.hashCode() }
) {

    // These numbers must match the branches in onCreateViewHolder; the when needs no else because
    // the sealed class has only these two subclasses.
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is LocationListItem.CurrentLocation -> 0
        is LocationListItem.LocationSuggestion -> 1
    }

    // Any view type other than 0, 1 or 2 throws IllegalArgumentException, so a new row type needs
    // a branch both here and in getItemViewType.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        0 -> UseCurrentLocationHolder(parent)
        1 -> LocationSuggestionHolder(parent)
        2 -> NoResultsHolder(parent)
        else -> throw IllegalArgumentException("Unsupported view type: $viewType")
    }

    // The holder was created for this position's view type, so its bind receives the matching item
    // subclass.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as BaseViewHolder<LocationListItem>
        holder.bind(getItem(position))
    }

    inner class UseCurrentLocationHolder(parent: ViewGroup) :
        BindingViewHolder<LocationListItem.CurrentLocation, ItemLocationSearchCurrentLocationBinding>(
            parent,
            ItemLocationSearchCurrentLocationBinding::inflate
        ) {

        /**
         * Every tap calls the listener with no arguments, because the CurrentLocation object
         * carries no data to show or pass on.
         */
        override fun ItemLocationSearchCurrentLocationBinding.bind(data: LocationListItem.CurrentLocation) {
            root.setOnClickListener {
                onCurrentLocationClickListener()
            }
        }
    }

    inner class LocationSuggestionHolder(parent: ViewGroup) :
        BindingViewHolder<LocationListItem.LocationSuggestion, ItemLocationSuggestionBinding>(
            parent,
            ItemLocationSuggestionBinding::inflate
        ) {

        /**
         * Each bind sets a new click listener that captures this row's Location, so a recycled
         * holder reports the location it currently shows.
         */
        override fun ItemLocationSuggestionBinding.bind(data: LocationListItem.LocationSuggestion) {
            with(viewBinding) {
                val location = data.location
                root.setOnClickListener {
                    onLocationClickListener(location)
                }
                locationNameTextView.text = location.primaryText
                locationGroupTextView.text = location.secondaryText
            }
        }
    }

    // Declares no bind override of its own and accepts any data type.
    inner class NoResultsHolder(parent: ViewGroup) :
        BindingViewHolder<Any, ItemSearchNoResultsBinding>(
            parent,
            ItemSearchNoResultsBinding::inflate
        )
}
