/*
 * Replaces the suggestion adapter's contents with each emitted list of locations. It clears the
 * adapter first, so earlier suggestions do not pile up.
 */
package com.cylerix.android.olo.features.locations.list

import androidx.lifecycle.Observer
import com.cylerix.mobile.domain.geo.Location

class AddressSuggestionsObserver<T : Any>(
        private val fragment: LocationSelectionFragment
) : Observer<T> {

    override fun onChanged(t: T) {
        val suggestions = t as List<Location>
        fragment.addressSuggestionsAdapter.clear()
        fragment.addressSuggestionsAdapter.addAll(suggestions)
    }
}
