package com.cylerix.android.olo.features.ordertype.pickup.location

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import com.github.razir.progressbutton.bindProgressButton
import com.google.android.libraries.maps.model.MapStyleOptions
import com.cylerix.android.extensions.viewBinding
import com.cylerix.android.olo.addMerchantMapMarker
import com.cylerix.android.olo.addMyLocationMapMarker
import com.cylerix.android.extensions.bindToLifecycle
import com.cylerix.android.olo.databinding.FragmentPickupUseThisMerchantLocationBinding
import com.cylerix.android.olo.features.ordertype.pickup.location.navigator.UseThisPickupLocationNavigatorImpl
import com.cylerix.android.extensions.findRootNavigationController
import com.cylerix.android.extensions.lazyViewLifecycle
import com.cylerix.android.olo.moveCameraToGeoPoints
import com.cylerix.android.extensions.safeSetText
import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.views.message.FragmentDialogMessagePresenter
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.UseThisPickupLocationClickHandler

class UseThisPickupLocationFragment :
    Fragment(R.layout.fragment_pickup_use_this_merchant_location) {

    val binding by viewBinding(FragmentPickupUseThisMerchantLocationBinding::bind)

    private val args by navArgs<UseThisPickupLocationFragmentArgs>()

    /**
     * Koin passes these two nav-argument values to the view model's definition by position, so
     * their order must match the parameters it expects.
     */
    val viewModel by viewModel<UseThisMerchantLocationForPickupViewModel> {
        parametersOf(
            args.suggestedMerchantId,
            args.allMerchantIds
        )
    }

    /**
     * Created on first access from the root navigation controller and a dialog presenter bound to
     * this fragment's child fragment manager, so the dialogs live inside this fragment.
     */
    internal val navigator by lazyViewLifecycle {
        val rootNavController = findRootNavigationController()
        UseThisPickupLocationNavigatorImpl(
            rootNavController,
            FragmentDialogMessagePresenter(childFragmentManager),
        )
    }

    override fun onLowMemory() {
        // The binding is only usable while the fragment has a view, and this callback can arrive
        // after the view is destroyed, so the map is notified only when a view exists.
        if (view != null) binding.locationsMapView.onLowMemory()
        super.onLowMemory()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        if (view != null) {
            // Lets the MapView store its own state in the same bundle that onViewCreated later
            // passes back to bindToLifecycle.
            binding.locationsMapView.onSaveInstanceState(outState)
        }
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Ties the progress animation on the change-location button to the view lifecycle rather
        // than the fragment lifecycle.
        viewLifecycleOwner.bindProgressButton(binding.changeLocationButton)

        // MapView does not follow the lifecycle by itself, so lifecycle events are forwarded from
        // the view's lifecycle owner, with the saved bundle used to restore map state.
        binding.locationsMapView.bindToLifecycle(viewLifecycleOwner, savedInstanceState)
        binding.locationsMapView.getMapAsync { googleMap ->
            googleMap.setOnMapClickListener { }
            val uiSettings = googleMap.uiSettings
            googleMap.isBuildingsEnabled = false
            uiSettings.isRotateGesturesEnabled = false
            uiSettings.isTiltGesturesEnabled = false
            uiSettings.isCompassEnabled = false

            googleMap.setMapStyle(
                MapStyleOptions.loadRawResourceStyle(requireContext(), R.raw.style_json)
            )

            // Returning true consumes the click, so the map's default marker behaviour does not
            // run and only the view model reacts.
            googleMap.setOnMarkerClickListener { marker ->
                // Markers carry their merchant id as tag
                val merchantId = marker.tag as String
                viewModel.onMerchantClicked(merchantId)
                true
            }
        }

        // Requested before observing; LiveData still delivers the latest state to the observer
        // once it is registered.
        viewModel.onLoadMerchantRequested()

        with(binding) {
            viewModel.viewState.observe(viewLifecycleOwner, Observer { viewState ->
                locationNameText.text = viewState.selectedMerchant.displayLocationName
                locationAddressText.text = viewState.selectedMerchant.address.toString()
                locationHelperText.safeSetText(viewState.helperTextRes)
                seeMoreLocationsButton.isVisible = viewState.allLocationsButtonVisible

                // Each new state clears the whole map and redraws it from scratch, so markers
                // never pile up between emissions.
                locationsMapView.getMapAsync { googleMap ->
                    googleMap.clear()
                    val userGeoPoint = args.userGeoPoint
                    // With three merchants, the camera fits all three locations plus the user,
                    // four points in all; otherwise it fits only the selected merchant and the
                    // user.
                    if (viewState.allLocationsVisible) {
                        googleMap.moveCameraToGeoPoints(
                            resources,
                            arrayOf(
                                *viewState.allMerchants.map { it.addressGeometry.location }.toTypedArray(),
                                userGeoPoint
                            ),
                            viewState.animateCamera
                        )
                    } else {
                        googleMap.moveCameraToGeoPoints(
                            resources,
                            arrayOf(viewState.selectedMerchant.addressGeometry.location, userGeoPoint),
                            viewState.animateCamera
                        )
                    }

                    // When all locations are visible, every merchant gets a marker with the
                    // selected one flagged; otherwise only the selected merchant is drawn.
                    for (merchant in viewState.allMerchants) {
                        val isSelected = merchant.merchantId == viewState.selectedMerchant.merchantId
                        // Only the selected merchant is shown unless all locations are visible
                        if (!viewState.allLocationsVisible && !isSelected) {
                            continue
                        }
                        googleMap.addMerchantMapMarker(
                            requireContext(),
                            merchant.addressGeometry.location,
                            isSelected,
                            merchant.merchantId
                        )
                    }
                    // The user's own marker is added after clear() on every redraw, so it is
                    // always present.
                    googleMap.addMyLocationMapMarker(requireContext(), userGeoPoint)
                }
            })
        }

        // Both buttons share one handler type, which is given this fragment and tells the two
        // buttons apart by the integer passed in.
        binding.seeMoreLocationsButton.setOnClickListener(UseThisPickupLocationClickHandler(0, this))
        binding.changeLocationButton.setOnClickListener(UseThisPickupLocationClickHandler(1, this))
    }
}
