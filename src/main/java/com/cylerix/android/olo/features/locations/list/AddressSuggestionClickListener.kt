/*
 * Turns a tap on an address suggestion into a view model event, looking the item up in the
 * fragment's adapter by its position.
 */
package com.cylerix.android.olo.features.locations.list

import android.view.View
import android.widget.AdapterView
import timber.log.Timber

class AddressSuggestionClickListener(
    private val fragment: LocationSelectionFragment
) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val selectedSuggestion = fragment.addressSuggestionsAdapter.getItem(position)
        if (selectedSuggestion == null) {
            Timber.w("Clicked on null address suggestion; ignoring click")
        } else {
            fragment.addressSuggestionsViewModel.hideAddressSuggestions()
        }
        // This runs even when the item is null, so the view model receives null, and in that case
        // the suggestion list stays open.
        fragment.viewModel.onAddressSuggestionClicked(selectedSuggestion)
    }
}
