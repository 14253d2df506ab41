/*
 * Shows search filters in a bottom sheet and writes each change straight into the activity-shared
 * SearchViewModel's _query. Quick-filter toggle buttons are built from QuickFilter.values(), while
 * the distance and sort dropdowns use adapters listing DistanceFilter and SortBy labels in
 * declaration order. Each click replaces _query with a copied value. Observers on quickFilters,
 * query, sortBy and resetButtonState then push model state back into the views, so the UI follows
 * the model rather than its own click state. When the dialog is shown, the sheet is forced to its
 * expanded state.
 */
package com.cylerix.mobile.android.discovery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.FrameLayout

import androidx.navigation.fragment.findNavController

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cylerix.android.extensions.lazyViewLifecycle
import com.cylerix.android.extensions.viewBinding
import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.databinding.FragmentDiscoveryFilterBinding
import com.cylerix.mobile.android.discovery.search.navigator.SearchNavigatorImpl
import com.cylerix.mobile.android.domain.QuickFilter
import com.cylerix.mobile.android.domain.SortBy
import com.cylerix.mobile.android.views.ToggleButton

import kotlin.LazyThreadSafetyMode

import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

import unnamed.FilterFragmentClickHandler

class FilterFragment : BottomSheetDialogFragment() {

    private val binding: FragmentDiscoveryFilterBinding by viewBinding(FragmentDiscoveryFilterBinding::bind)

    /**
     * Resolved through Koin as a shared view model, so this fragment reads and writes the same
     * query as other screens of the activity; NONE skips locking because it is only touched from
     * lifecycle callbacks and click listeners on the main thread.
     */
    internal val model: SearchViewModel by lazy(LazyThreadSafetyMode.NONE) { getSharedViewModel(clazz = SearchViewModel::class) }

    internal val navigator by lazyViewLifecycle { SearchNavigatorImpl(findNavController(), requireActivity()) }

    /**
     * Labels follow DistanceFilter.values() order, so an adapter position equals the enum index
     * used by setListSelection and by the item click handler.
     */
    private val distanceAdapter by lazy {
        ArrayAdapter(
            requireContext(),
            R.layout.dropdown_menu_popup_item,
            DistanceFilter.values().map { getString(it.stringRes) }.toTypedArray()
        )
    }

    private val sortByAdapter by lazy {
        ArrayAdapter(
            requireContext(),
            R.layout.dropdown_menu_popup_item,
            SortBy.values().map { getString(it.stringRes) }.toTypedArray()
        )
    }

    /**
     * Keyed by filter so the quickFilters observer can find each button and set isActivated.
     */
    private val quickFilterViews = mutableMapOf<QuickFilter, View>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            super.onViewCreated(view, savedInstanceState)

            QuickFilter.values().forEach { filter ->

                val button = ToggleButton(requireContext())
                button.setTitle(filter.stringRes)
                button.setIcon(filter.iconRes)
                button.setOnClickListener {
                    // requireNotNull throws if the query has no value yet; assigning a copy gives
                    // query observers a new value.
                    model._query.value = requireNotNull(model._query.value).let { query ->
                        val quickFilters = query.quickFilters.toMutableMap().apply {
                            // A filter missing from the map counts as on, so the first click turns
                            // it off: absent becomes false, true becomes false, false becomes
                            // true.
                            this[filter] = !(this[filter] ?: true)
                        }
                        query.copy(quickFilters = quickFilters)
                    }
                    model.updateButtonsState()
                }
                quickFilterViews[filter] = button
                quickFiltersLayout.addView(button)
            }

            distanceDropdownView.setAdapter(distanceAdapter)
            sortByDropdownView.setAdapter(sortByAdapter)

            model.quickFilters.observe(viewLifecycleOwner) { filters ->
                filters.forEach { (filter, active) ->
                    quickFilterViews[filter]?.isActivated = active
                }
            }
            model.query.observe(viewLifecycleOwner) {
                // Map the radius to the nearest distance bucket
                val distance =
                    when {
                        // Bounds are strict: a radius of 7.5 gives TEN_MILES, 12 gives TEN_MILES,
                        // and 50 or more gives ANY.
                        it.radiusInMiles < 7.5 -> DistanceFilter.FIVE_MILES
                        it.radiusInMiles < 17.5 -> DistanceFilter.TEN_MILES
                        it.radiusInMiles < 50 -> DistanceFilter.TWENTY_FIVE_MILES
                        else -> DistanceFilter.ANY
                    }
                distanceDropdownView.setListSelection(DistanceFilter.values().indexOf(distance))
                // Passing false stops the dropdown from filtering its list by the new text, so
                // every option stays visible.
                distanceDropdownView.setText(getString(distance.stringRes), false)
            }
            model.sortBy.observe(viewLifecycleOwner) {
                sortByDropdownView.setListSelection(SortBy.values().indexOf(it))
                sortByDropdownView.setText(getString(it.stringRes), false)
            }

            model.resetButtonState.observe(viewLifecycleOwner) {
                resetButton.isEnabled = it
            }

            // Opens the sheet fully expanded instead of at its peek height; the cast throws if the
            // dialog is not a BottomSheetDialog.
            dialog?.setOnShowListener { d ->
                val bottomSheetDialog = d as BottomSheetDialog

                val bottomSheet =
                    bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout

                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }

            resetButton.setOnClickListener(FilterFragmentClickHandler(0, this@FilterFragment))

            applyButton.setOnClickListener(FilterFragmentClickHandler(1, this@FilterFragment))

            // Maps the clicked position back to its label and then to that label's index, so this
            // only works while the adapter lists DistanceFilter.values() in declaration order.
            distanceDropdownView.setOnItemClickListener { _, _, position, _ ->
                val distance = distanceAdapter.getItem(position)?.run(distanceAdapter::getPosition)?.run(DistanceFilter.values()::get)

                distance?.let {
                    // Only the radius is replaced; the query observer then maps it back into a
                    // bucket for display.
                    model._query.value = requireNotNull(model._query.value).let { query ->
                        query.copy(radiusInMiles = distance.distance)
                    }
                }
            }

            sortByDropdownView.setOnItemClickListener { _, _, position, _ ->
                val sortBy = sortByAdapter.getItem(position)?.run(sortByAdapter::getPosition)?.run(SortBy.values()::get)

                sortBy?.let {
                    model._query.value = requireNotNull(model._query.value).copy(sortBy = it)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.fragment_discovery_filter, container, false)
}
