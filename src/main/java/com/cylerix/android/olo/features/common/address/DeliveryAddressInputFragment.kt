/*
 * Lets the user enter a US delivery address, choose a tag for it from a dropdown and get street
 * suggestions while typing the first address line. Each view state from the view model fills the
 * fields through setAddress, sets the suggestion search bounds and hides the keyboard. Each edit
 * of the first line starts a suggestion search, and the results replace the dropdown contents
 * under that field. Changing the tag saves the current form as a draft under the old tag before
 * loading the new tag's address, and enteredAddress reads the form back into an Address whenever
 * the view exists.
 */
package com.cylerix.android.olo.features.common.address

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import androidx.fragment.app.Fragment
import com.cylerix.android.extensions.lazyViewLifecycle
import com.cylerix.android.extensions.viewBinding
import com.cylerix.android.olo.databinding.FragmentDeliveryAddressInputBinding
import com.cylerix.android.olo.features.common.suggestions.AddressSuggestionAdapter
import com.cylerix.android.olo.features.common.suggestions.AddressSuggestionsViewModel
import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.domain.permission.AndroidLocationPermissionRequester
import com.cylerix.mobile.android.views.keyboard.SoftKeyboardController
import com.cylerix.mobile.android.views.message.MessagePresenter
import com.cylerix.mobile.android.views.message.ToastMessagePresenter
import com.cylerix.mobile.domain.customer.Address
import com.cylerix.mobile.domain.customer.AddressTag
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber

class DeliveryAddressInputFragment : Fragment(R.layout.fragment_delivery_address_input) {

    val binding by viewBinding(FragmentDeliveryAddressInputBinding::bind)

    private val viewModel: DeliveryAddressInputViewModel by viewModel()

    private val predefinedAddressAdapter by lazy { AddressTagAdapter(requireContext()) }
    private val addressSuggestionsAdapter by lazy { AddressSuggestionAdapter(requireContext()) }

    private val locationPermissionRequester = AndroidLocationPermissionRequester(this)

    private val addressSuggestionsViewModel: AddressSuggestionsViewModel by viewModel()

    private val messagePresenter: MessagePresenter by lazyViewLifecycle { ToastMessagePresenter(requireContext()) }

    /**
     * Builds an Address from the current field texts. The tag is the dropdown position used as an
     * index into AddressTag.values(), so the tag adapter must list tags in enum order. The country
     * is always "US". It reads the binding, so it is only usable while the view exists.
     */
    val enteredAddress: Address
        get() = with(binding) {
            Address(
                tag = AddressTag.values()[addressDropdownView.selectedItemPosition],
                city = cityAddressText.text.toString(),
                "US",
                provinceCode = stateAddressText.text.toString(),
                address1 = line1AddressText.text.toString(),
                address2 = line2AddressText.text.toString(),
                zipCode = zipCodeAddressText.text.toString()
            )
        }

    override fun onDestroyView() {
        // The tag adapter is created once per fragment and outlives each view, so it is detached
        // here before the view is destroyed.
        binding.addressDropdownView.adapter = null

        super.onDestroyView()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the result on so the requester can finish the location request started from the
        // end icon of the first address line.
        locationPermissionRequester.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = this.binding

        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            viewState.address?.let { address ->
                setAddress(address)
            }
            addressSuggestionsViewModel.searchBounds = viewState.searchSuggestionBounds
            // A keyboard controller is resolved for the current root view on every emission, so
            // the keyboard hides after every state update, not only after one that carries an
            // address.
            get<SoftKeyboardController> { parametersOf(requireView()) }.hideKeyboard()
        }

        addressSuggestionsViewModel.locationSuggestions.observe(viewLifecycleOwner) { locations ->
            addressSuggestionsAdapter.clear()
            // Clearing first makes each result list replace the previous one instead of adding to
            // it.
            addressSuggestionsAdapter.addAll(locations)
        }

        with(binding) {
            addressDropdownView.adapter = predefinedAddressAdapter
            addressDropdownView.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                // The spinner reports a selection once the adapter is attached, before the user
                // has chosen anything. This flag skips that first callback so it does not save a
                // draft or load an address.
                private var initialCallbackHandled = false

                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    if (initialCallbackHandled) {
                        val addressTag = AddressTag.values()[position]
                        // Read before currentAddressTag changes, so the draft is stored under the
                        // old tag. For example, switching from the first tag to the second saves
                        // the form under the first tag and then loads the second.
                        val oldAddress = enteredAddress
                        Timber.d("Changed address tag to $addressTag")
                        // Keep the draft of the previous tag before switching
                        viewModel.draftAddresses[viewModel.currentAddressTag] = oldAddress
                        viewModel.currentAddressTag = addressTag
                        viewModel.loadAddressByTag(addressTag)
                    }
                    initialCallbackHandled = true
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                    // Ignored
                }
            }

            line1AddressInputLayout.setEndIconOnClickListener {
                viewModel.onMyLocationRequested(locationPermissionRequester, messagePresenter)
            }

            line1AddressText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // Ignored
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Ignored
                }

                override fun afterTextChanged(s: Editable?) {
                    // Reads the field itself rather than s. This runs on every change, including
                    // text written by setAddress.
                    addressSuggestionsViewModel.debouncedLocationSearch(line1AddressText.text.toString())
                }
            })

            line1AddressText.setAdapter(addressSuggestionsAdapter)
            line1AddressText.setOnItemClickListener { _, _, position, _ ->
                val location = addressSuggestionsAdapter.getItem(position)
                // Suggestions are hidden only for a non-null item, but the view model is told
                // about the click either way.
                if (location == null) {
                    Timber.w("Clicked on null address suggestion; ignoring click")
                } else {
                    addressSuggestionsViewModel.hideAddressSuggestions()
                }
                viewModel.onAddressSuggestionClicked(location)
            }
        }
    }

    fun setAddress(address: Address) {
        with(binding) {

            // A null tag leaves the dropdown selection as it is. Passing false selects the
            // position without animating.
            address.tag?.ordinal?.let {
                addressDropdownView.setSelection(it, false)
            }

            // setTextKeepState replaces the text but keeps the field's other saved state instead
            // of resetting it.
            line1AddressText.setTextKeepState(address.address1)
            line2AddressText.setTextKeepState(address.address2)
            cityAddressText.setTextKeepState(address.city)
            stateAddressText.setTextKeepState(address.provinceCode)
            zipCodeAddressText.setTextKeepState(address.zipCode)

            // Clear focus from the address field
            line1AddressText.clearFocus()
        }
    }
}
