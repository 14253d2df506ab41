/*
 * Renders the main location selection state onto the fragment: suggestion search bounds, toolbar
 * title, selected tab, the list/map toggle, the map and the list. The map redraw runs later,
 * through a MapReadyCallback that carries this state. The list, its visibility and the map padding
 * are updated right away.
 */
package com.cylerix.android.olo.features.locations.list

import androidx.core.view.isGone
import androidx.lifecycle.Observer
import com.cylerix.android.olo.features.locations.list.model.LocationSelectionViewState
import com.cylerix.android.util.text.setText
import com.cylerix.android.util.text.toText
import com.cylerix.android.util.text.TextContainer
import com.cylerix.mobile.android.R

class LocationStateObserver<T : Any>(
        private val fragment: LocationSelectionFragment
) : Observer<T> {

    override fun onChanged(t: T) {
        val stateValue = t as LocationSelectionViewState

        // Later suggestion searches are limited to the bounds from the latest state.
        fragment.addressSuggestionsViewModel.searchBounds = stateValue.searchSuggestionBounds

        fragment.binding.toolbar.title = stateValue.title.toText(fragment.requireContext())
        // Selects the tab at the state's index, so the tabs follow the state rather than the last
        // tap.
        fragment.binding.tabsLayout.selectTab(fragment.binding.tabsLayout.getTabAt(stateValue.selectedTabIndex), true)

        // The button offers the other view: while the list is visible it reads "view map",
        // otherwise "view list".
        fragment.binding.mapViewToggleButton.setText(
                when (stateValue.isListVisible) {
                    true -> TextContainer.Res(R.string.button_view_map)
                    false -> TextContainer.Res(R.string.button_view_list)
                }
        )

        // The icon follows the same rule: a map icon while the list shows, a list icon while the
        // map shows.
        fragment.binding.mapViewToggleButton.setIconResource(
                when (stateValue.isListVisible) {
                    true -> R.drawable.ui_ic_map
                    false -> R.drawable.ui_ic_content_list_view
                }
        )

        // Each emission queues a new callback, which redraws the map for this state once the map
        // is ready.
        fragment.binding.mapView.getMapAsync(MapReadyCallback(fragment, stateValue))

        // The list is hidden whenever the state says it is not visible; the map is shown in its
        // place.
        fragment.binding.recyclerView.isGone = !stateValue.isListVisible
        fragment.adapter.submitList(stateValue.listLocations)

        fragment.updateBottomMapPadding()
    }
}
