/*
 * Handles the keyboard's Done action on the address field. It hands the typed text to the
 * fragment's view model, then hides the keyboard and the suggestion list and takes focus off the
 * field.
 */
package com.cylerix.android.olo.features.locations.list

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.cylerix.android.olo.databinding.FragmentLocationSelectionBinding

class AddressInputEditorActionListener(
    private val binding: FragmentLocationSelectionBinding,
    private val fragment: LocationSelectionFragment
) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        var isActionHandled = false
        when (actionId) {
            EditorInfo.IME_ACTION_DONE -> {
                isActionHandled = true
                fragment.viewModel.onAddressEntered(
                    binding.addressInputEditText.text.toString()
                )
                fragment.softKeyboardController.hideKeyboard()
                fragment.addressSuggestionsViewModel.hideAddressSuggestions()
                binding.addressInputEditText.clearFocus()
            }
        }
        // Any other action id returns false, so the framework keeps its default handling.
        return isActionHandled
    }
}
