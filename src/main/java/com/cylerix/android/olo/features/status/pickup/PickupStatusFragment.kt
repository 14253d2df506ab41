/*
 * Shows a pickup order's status: a map centred on the merchant, the location name and address, the
 * pickup time, a note, a merchant message, earned rewards and a payment summary. Data comes from a
 * view model owned by the parent fragment, and three observed states each redraw their own section
 * whenever they change. The map view is tied to the view lifecycle in onViewCreated and styled
 * once when it is ready. Each view-state emission then places the merchant marker, moves the
 * camera and reveals the map.
 */
package com.cylerix.android.olo.features.status.pickup

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.libraries.maps.GoogleMap
import com.google.android.libraries.maps.model.MapStyleOptions
import com.cylerix.android.extensions.viewBinding
import com.cylerix.android.olo.databinding.FragmentPickupStatusBinding
import com.cylerix.android.olo.addMerchantMapMarker
import com.cylerix.android.extensions.bindToLifecycle
import com.cylerix.android.extensions.findRootNavigationController
import com.cylerix.android.olo.moveCameraToGeoPoints
import com.cylerix.android.olo.features.status.OrderStatusNavigator
import com.cylerix.android.olo.features.status.OrderStatusViewModel
import com.cylerix.android.util.text.TextContainer
import com.cylerix.android.util.text.setText
import com.cylerix.mobile.android.R
import org.koin.androidx.viewmodel.ext.android.getViewModel
import unnamed.PickupStatusClickHandler

class PickupStatusFragment : Fragment(R.layout.fragment_pickup_status) {
    private val binding: FragmentPickupStatusBinding by viewBinding(FragmentPickupStatusBinding::bind)

    // The view model is shared with the parent fragment
    internal val viewModel: OrderStatusViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // LazyThreadSafetyMode.NONE skips locking, so the first access must come from one thread;
        // requireParentFragment throws if this fragment is not nested in another fragment.
        requireParentFragment().getViewModel<OrderStatusViewModel>()
    }

    internal val navigator: OrderStatusNavigator by lazy {
        // Built on first use; requireActivity throws if that use happens while the fragment is
        // detached.
        OrderStatusNavigator(requireActivity(), findNavController(), findRootNavigationController())
    }

    override fun onLowMemory() {
        // The binding belongs to the view, so it is touched only while a view exists, since these
        // callbacks can arrive when it does not.
        if (view != null) {
            binding.mapView.onLowMemory()
        }
        super.onLowMemory()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        if (view != null) {
            binding.mapView.onSaveInstanceState(outState)
        }
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A local copy lets the lambdas below reuse one binding instead of going through the
        // delegate each time.
        val binding = binding
        val mapView = binding.mapView

        mapView.bindToLifecycle(viewLifecycleOwner, savedInstanceState)

        mapView.getMapAsync { googleMap ->
            googleMap.setOnMapClickListener {}
            googleMap.uiSettings.apply {
                // The buildings flag lives on the map rather than on uiSettings, which is why it
                // names googleMap inside this block.
                googleMap.isBuildingsEnabled = false
                isRotateGesturesEnabled = false
                isTiltGesturesEnabled = false
                isCompassEnabled = false
            }
            googleMap.setMapStyle(
                MapStyleOptions.loadRawResourceStyle(
                    requireContext(),
                    R.raw.style_json
                )
            )
        }

        binding.getDirectionsButton.setOnClickListener(PickupStatusClickHandler(0, this))

        binding.callButton.setOnClickListener(PickupStatusClickHandler(1, this))

        viewModel.rewardsViewState.observe(viewLifecycleOwner) { state ->
            binding.earnedSpotsTextView.apply {
                setText(state.earnedSpotsText)
                // The view is hidden only when the text equals TextContainer.Empty, so any other
                // container is shown.
                visibility = if (state.earnedSpotsText != TextContainer.Empty) View.VISIBLE
                else View.GONE
            }
        }

        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            with(binding.merchantMessageView) {
                // A message of only whitespace counts as blank and hides the view, though the text
                // is still assigned.
                visibility = if (state.merchantMessage.isNotBlank()) View.VISIBLE else View.GONE
                text = state.merchantMessage
            }

            binding.locationNameText.setText(state.addressTagText)
            binding.locationAddressText.setText(state.address)

            // The map may not be ready yet, so this step is queued until it is; the map view stays
            // hidden until the marker is placed and the camera has moved.
            binding.mapView.getMapAsync { googleMap: GoogleMap ->
                googleMap.addMerchantMapMarker(
                    context = requireContext(),
                    merchantGeoPoint = state.merchantGeoPoint,
                    selected = true
                )

                googleMap.moveCameraToGeoPoints(
                    resources = resources,
                    geoPoints = arrayOf(state.merchantGeoPoint)
                )

                binding.mapView.isVisible = true
            }

            binding.pickupTimeView.secondaryText = state.orderTimeEstimation

            binding.noteView.apply {
                // A blank note hides the row while its text is still set.
                isVisible = state.note.isNotBlank()
                secondaryText = state.note
            }
        }

        viewModel.paymentsViewState.observe(viewLifecycleOwner) { state ->
            binding.paymentView.apply {
                setPrimaryText(state.titleText)
                setPaymentEntries(state.entries)
                // state.icon is a drawable resource id, loaded with no theme.
                setIconDrawable(resources.getDrawable(state.icon, null))
            }
        }
    }
}
