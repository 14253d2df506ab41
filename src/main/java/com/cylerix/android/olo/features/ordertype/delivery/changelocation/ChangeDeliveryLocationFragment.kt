/*
 * Shows a delivery address form, held in a child fragment, with a continue button, and passes the
 * entered address to the view model on each click. The view model is created with the
 * loadDefaultAddress navigation argument. It feeds a loaded address back into the form and emits a
 * view state that drives the button's progress, whether the form is enabled, and the warning
 * banner. The navigator and toast presenter are passed in with each click rather than held by the
 * view model.
 */
package com.cylerix.android.olo.features.ordertype.delivery.changelocation

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.github.razir.progressbutton.bindProgressButton
import com.cylerix.android.extensions.lazyViewLifecycle
import com.cylerix.android.extensions.setProgressVisible
import com.cylerix.android.extensions.setViewAndChildrenEnabled
import com.cylerix.android.extensions.viewBinding
import com.cylerix.android.olo.databinding.FragmentChangeDeliveryLocationBinding
import com.cylerix.android.olo.features.common.address.DeliveryAddressInputFragment
import com.cylerix.android.olo.features.ordertype.delivery.changelocation.navigator.ChangeDeliveryLocationNavigatorImpl
import com.cylerix.android.util.text.TextContainer
import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.views.message.ToastMessagePresenter
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ChangeDeliveryLocationFragment :
    Fragment(R.layout.fragment_change_delivery_location) {

    private val binding by viewBinding(FragmentChangeDeliveryLocationBinding::bind)

    private val args: ChangeDeliveryLocationFragmentArgs by navArgs()

    /**
     * The navigation argument becomes the view model's constructor parameter, so whether a default
     * address is loaded is fixed when the view model is first created.
     */
    private val viewModel: ChangeDeliveryLocationViewModel by viewModel {
        parametersOf(args.loadDefaultAddress)
    }

    private val messagePresenter by lazyViewLifecycle { ToastMessagePresenter(requireContext()) }

    private val navigator by lazyViewLifecycle {
        ChangeDeliveryLocationNavigatorImpl(findNavController())
    }

    /**
     * The cast throws if the layout holds no DeliveryAddressInputFragment under this id.
     */
    private val addressFormInputFragment by lazyViewLifecycle {
        childFragmentManager.findFragmentById(R.id.addressFormInputFragment) as DeliveryAddressInputFragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.addressState.observe(viewLifecycleOwner) { address ->
            // No address loaded yet leaves the form as it is.
            address?.let { addressFormInputFragment.setAddress(it) }
        }
        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            binding.addressFormLayout.setViewAndChildrenEnabled(!state.buttonProgressVisible)
            binding.continueButton.setProgressVisible(
                state.buttonProgressVisible,
                R.string.olo_continue
            )
            binding.warningView.apply {
                // An empty warning hides the banner, but the text is still set, so it is cleared.
                isVisible = state.warningText != TextContainer.Empty
                setText(state.warningText)
            }
        }
        binding.continueButton.apply {
            // Binds the button to the view lifecycle so setProgressVisible can show and clear its
            // progress state.
            viewLifecycleOwner.bindProgressButton(this)
            setOnClickListener {
                // The address is read from the form at click time, not cached.
                viewModel.onContinueButtonClicked(
                    addressFormInputFragment.enteredAddress,
                    navigator,
                    messagePresenter
                )
            }
        }
    }
}
