/*
 * Applies each emitted address state to the address input. It writes the address text and the
 * error into the field, then clears focus and hides the soft keyboard, so the field does not stay
 * in editing mode after an update.
 */
package com.cylerix.android.olo.features.locations.list

import androidx.lifecycle.Observer
import com.cylerix.android.olo.databinding.FragmentLocationSelectionBinding
import com.cylerix.android.olo.features.locations.list.model.LocationSelectionAddressState
import com.cylerix.android.util.text.setText
import com.cylerix.android.util.text.toText

class AddressInputObserver<T : Any>(
        private val binding: FragmentLocationSelectionBinding,
        private val fragment: LocationSelectionFragment
) : Observer<T> {

    override fun onChanged(t: T) {
        // The cast throws ClassCastException if this observer is registered on data of any other
        // type.
        val stateValue = t as LocationSelectionAddressState

        binding.addressInputEditText.setText(stateValue.addressText)
        // The error text is resolved with requireContext(), which throws if the fragment is not
        // attached.
        binding.addressInputLayout.error = stateValue.errorText.toText(fragment.requireContext())
        binding.addressInputEditText.clearFocus()
        fragment.softKeyboardController.hideKeyboard()
    }
}
