/*
 * Keeps the address suggestions for a search field as LiveData. Typed text goes into
 * debouncedLocationSearch, and its block asks the repository for suggestions within searchBounds.
 * A failure, or a call to hideAddressSuggestions, sets the list to empty, so observers never see
 * null.
 */
package com.cylerix.android.olo.features.common.suggestions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cylerix.mobile.android.utilities.dispacher.DispatcherProvider
import com.cylerix.mobile.domain.geo.GeoBounds
import com.cylerix.mobile.domain.geo.Location
import com.cylerix.mobile.domain.geo.LocationSuggestionsRepository
import kotlinx.coroutines.plus
import unnamed.debounce

internal class AddressSuggestionsViewModel(
    private val locationSuggestionsRepository: LocationSuggestionsRepository,
    dispatcherProvider: DispatcherProvider,
) : ViewModel() {
    /**
     * Read when the search block runs, so a change made before that point applies to a search that
     * is already queued.
     */
    var searchBounds: GeoBounds? = null
    private val _locationSuggestions = MutableLiveData(emptyList<Location>())
    val locationSuggestions = _locationSuggestions as LiveData<List<Location>>
    /**
     * The block runs in viewModelScope on the main dispatcher, which lets it set LiveData.value
     * directly.
     */
    val debouncedLocationSearch = debounce<String>(500L, viewModelScope + dispatcherProvider.main) {
        try {
            _locationSuggestions.value = locationSuggestionsRepository.getAddressSuggestions(it, searchBounds)
        } catch (e: Exception) {
            hideAddressSuggestions()
        }
    }

    fun hideAddressSuggestions() {
        _locationSuggestions.value = emptyList()
    }
}
