/*
 * Forwards every edit of the address field to the suggestions view model's debounced search, so
 * suggestions follow typing without a search on each keystroke.
 */
package com.cylerix.android.olo.features.locations.list

import android.text.Editable
import android.text.TextWatcher
import com.cylerix.android.olo.databinding.FragmentLocationSelectionBinding

class AddressInputTextWatcher(
    private val binding: FragmentLocationSelectionBinding,
    private val fragment: LocationSelectionFragment
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(editable: Editable?) {
        // Reads the binding's field text rather than the nullable editable argument.
        fragment.addressSuggestionsViewModel.debouncedLocationSearch(binding.addressInputEditText.text.toString())
    }
}
