/*
 * Shows the status of a delivery order inside a parent fragment by reading three LiveData streams
 * from the parent's OrderStatusViewModel and pushing each emission into the bound views. The map
 * view is bound to the view lifecycle and configured once in onViewCreated. It then gets merchant
 * and user markers whenever the main view state emits. Both buttons hand their taps to
 * DeliveryStatusClickListener with a numeric index and this fragment. Observers use
 * viewLifecycleOwner, so they stop when the view is destroyed even if the fragment lives on.
 */
package com.cylerix.android.olo.features.status.delivery

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.libraries.maps.model.MapStyleOptions
import com.cylerix.android.olo.databinding.FragmentDeliveryStatusBinding
import com.cylerix.android.olo.features.status.OrderStatusNavigator
import com.cylerix.android.olo.features.status.OrderStatusViewModel
import com.cylerix.android.util.text.TextContainer
import org.koin.androidx.viewmodel.ext.android.getViewModel
import com.cylerix.android.olo.addMerchantMapMarker
import com.cylerix.android.olo.addMyLocationMapMarker
import com.cylerix.android.extensions.bindToLifecycle
import com.cylerix.android.extensions.findRootNavigationController
import com.cylerix.android.extensions.lazyViewLifecycle
import com.cylerix.android.olo.moveCameraToGeoPoints
import com.cylerix.android.extensions.viewBinding
import com.cylerix.android.util.text.setText
import com.cylerix.android.util.text.toText
import unnamed.DeliveryStatusClickListener

class DeliveryStatusFragment :
    Fragment(com.cylerix.mobile.android.R.layout.fragment_delivery_status) {

    val binding by viewBinding(FragmentDeliveryStatusBinding::bind)

    // Shared with the parent fragment, which owns the order status view model
    val viewModel: OrderStatusViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // requireParentFragment throws if this fragment is not hosted as a child, so it must
        // always be added under the fragment that owns the view model.
        requireParentFragment().getViewModel<OrderStatusViewModel>()
    }
    internal val navigator: OrderStatusNavigator by lazyViewLifecycle {
        // The navigator is built from the activity, this fragment's own nav controller and the
        // root controller.
        OrderStatusNavigator(
            requireActivity(),
            findNavController(),
            findRootNavigationController()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.mapView.run {
            // The map view is bound to the lifecycle and given savedInstanceState before
            // getMapAsync is called.
            bindToLifecycle(
                viewLifecycleOwner,
                savedInstanceState
            )
            getMapAsync { googleMap ->
                googleMap.setOnMapClickListener {}
                googleMap.uiSettings.apply {
                    // The buildings flag is set on googleMap itself, not on uiSettings, even
                    // though it sits in the apply block.
                    googleMap.isBuildingsEnabled = false
                    isRotateGesturesEnabled = false
                    isTiltGesturesEnabled = false
                    isCompassEnabled = false
                }
                googleMap.setMapStyle(
                    MapStyleOptions.loadRawResourceStyle(requireContext(), com.cylerix.mobile.android.R.raw.style_json)
                )
            }
        }

        // Opens the third-party tracking page
        binding.trackOrderButton.setOnClickListener(DeliveryStatusClickListener(0, this))

        // Index 1 tells this listener apart from the tracking button's listener, which uses 0.
        binding.callButton.setOnClickListener(DeliveryStatusClickListener(1, this))

        viewModel.rewardsViewState.observe(viewLifecycleOwner) { viewState ->
            binding.earnedSpotsTextView.run {
                setText(viewState.earnedSpotsText)
                // The label is hidden whenever the text equals TextContainer.Empty.
                isVisible = viewState.earnedSpotsText != TextContainer.Empty
            }
        }

        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            binding.cancellationMessageView.run {
                // The warning is shown only when it is not Empty and is resolved to a string with
                // the current context.
                isVisible = viewState.warningMessage != TextContainer.Empty
                text = viewState.warningMessage.toText(requireContext())
            }

            binding.merchantMessageView.run {
                // A blank merchant message hides the view.
                isVisible = viewState.merchantMessage.isNotBlank()
                text = viewState.merchantMessage
            }

            binding.deliveryTimeView.secondaryText = viewState.orderTimeEstimation

            // This runs on every viewState emission once the map is ready, framing the camera on
            // both the user and merchant points. The map view is made visible only after that.
            binding.mapView.getMapAsync { googleMap ->
                googleMap.apply {
                    addMerchantMapMarker(requireContext(), viewState.merchantGeoPoint, true)
                    addMyLocationMapMarker(requireContext(), viewState.userGeoPoint)
                    moveCameraToGeoPoints(resources, arrayOf(viewState.userGeoPoint, viewState.merchantGeoPoint))
                }
                binding.mapView.isVisible = true
            }

            // The track button shows only when a tracking URL is present; a null URL hides it.
            binding.trackOrderButton.isVisible = viewState.trackingUrl != null

            binding.tagTextView.run {
                setText(viewState.addressTagText)
            }

            binding.addressTextView.text = viewState.address

            binding.noteView.run {
                // A blank note hides the note row.
                isVisible = viewState.note.isNotBlank()
                secondaryText = viewState.note
            }

            binding.contactView.secondaryText = viewState.contactInfo
        }

        viewModel.paymentsViewState.observe(viewLifecycleOwner) { viewState ->
            binding.paymentView.run {
                setPrimaryText(viewState.titleText)
                setPaymentEntries(viewState.entries)
                // The drawable is loaded with a null theme.
                setIconDrawable(resources.getDrawable(viewState.icon, null))
            }
        }
    }
}
