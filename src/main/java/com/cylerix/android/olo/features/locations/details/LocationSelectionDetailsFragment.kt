/*
 * Shows the details of one merchant location: a map with the user and merchant markers, the
 * address, distance, phone, opening times, pickup and delivery options, and the order buttons. The
 * navigation arguments build the details view model through Koin, and each of its view states
 * redraws the screen. A second observer pairs that state with the start-order view model's state,
 * so the order buttons can show progress. The map view follows the view lifecycle, and low-memory
 * and saved-state events are passed to it only while a view exists.
 */
package com.cylerix.android.olo.features.locations.details

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.map
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import com.cylerix.android.olo.databinding.FragmentLocationSelectionDetailsBinding
import com.cylerix.android.olo.features.locations.common.startorder.StartOrderViewModel
import com.cylerix.android.olo.features.locations.common.startorder.navigator.StartOrderNavigatorImpl
import com.cylerix.android.olo.features.locations.details.model.LocationSelectionDetailsViewState
import com.cylerix.android.olo.features.locations.details.navigator.LocationSelectionDetailsNavigatorImpl
import com.cylerix.android.olo.features.locations.details.viewmodel.LocationSelectionDetailsViewModel
import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.views.message.FragmentDialogMessagePresenter
import com.cylerix.mobile.android.views.message.ToastMessagePresenter
import com.cylerix.mobile.domain.geo.GeoPoint
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.LocationSelectionDetailsClickListener
import com.cylerix.android.olo.addMerchantMapMarker
import com.cylerix.android.olo.addMyLocationMapMarker
import com.cylerix.android.olo.moveCameraToGeoPoints
import com.cylerix.android.extensions.bindToLifecycle
import com.cylerix.android.extensions.combineLatest
import com.cylerix.android.extensions.lazyViewLifecycle
import com.cylerix.android.extensions.setProgressVisible
import com.cylerix.android.util.text.setText
import com.cylerix.android.extensions.viewBinding

class LocationSelectionDetailsFragment :
    Fragment(R.layout.fragment_location_selection_details) {

    /**
     * The binding reaches into the fragment's view, so it is read only while a view exists; the
     * lifecycle overrides below check view for that reason.
     */
    val binding: FragmentLocationSelectionDetailsBinding by viewBinding(
        FragmentLocationSelectionDetailsBinding::bind
    )
    internal val args: LocationSelectionDetailsFragmentArgs by navArgs()
    /**
     * The four navigation arguments are passed positionally, so their order must match the
     * parameters of the view model's Koin definition.
     */
    val viewModel: LocationSelectionDetailsViewModel by viewModel {
        parametersOf(args.orderTypeFilter, args.merchantId, args.userGeoPoint, args.deliveryAddress)
    }
    internal val startOrderViewModel: StartOrderViewModel by viewModel()
    /**
     * Both navigators share this fragment's nav controller and child fragment manager, and they
     * show dialogs on the parent fragment manager; the start-order navigator is wrapped inside the
     * details navigator.
     */
    internal val navigator by lazyViewLifecycle {
        LocationSelectionDetailsNavigatorImpl(
            findNavController(),
            childFragmentManager,
            FragmentDialogMessagePresenter(parentFragmentManager),
            StartOrderNavigatorImpl(
                findNavController(),
                childFragmentManager,
                FragmentDialogMessagePresenter(parentFragmentManager)
            )
        )
    }
    internal val messagePresenter by lazyViewLifecycle { ToastMessagePresenter(requireContext()) }

    /**
     * Low-memory calls can arrive while the fragment has no view, for example while it is on the
     * back stack, so the map is told only when a view exists.
     */
    override fun onLowMemory() {
        super.onLowMemory()
        if (view != null) {
            binding.mapView.onLowMemory()
        }
    }

    /**
     * This can run after the view is destroyed; the guard keeps the binding from being read then,
     * and otherwise the map's state goes into the same bundle.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (view != null) {
            binding.mapView.onSaveInstanceState(outState)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.run {
            super.onViewCreated(view, savedInstanceState)

            toolbar.setupWithNavController(findNavController())

            // The saved bundle is handed over so the map can restore what onSaveInstanceState
            // stored.
            mapView.bindToLifecycle(viewLifecycleOwner, savedInstanceState)

            viewModel.viewState
                .observe(viewLifecycleOwner) { viewState ->
                    when (viewState) {
                        is LocationSelectionDetailsViewState.Success -> {
                            contentErrorViewFlipper.showContentView()
                            // The map arrives asynchronously and can be redrawn on every Success
                            // state; clearing it first keeps markers from piling up across states.
                            mapView.getMapAsync { map ->
                                map.clear()

                                // The user's marker is added only when a user location is known.
                                viewState.userGeoPoint?.let {
                                    map.addMyLocationMapMarker(
                                        requireContext(),
                                        it
                                    )
                                }

                                // The last argument, the marker id, keeps its default value
                                map.addMerchantMapMarker(
                                    requireContext(),
                                    viewState.merchantLocationGeoPoint,
                                    true
                                )

                                // The camera is fitted to the given points, and the user entries
                                // are null when no user location is known.
                                map.moveCameraToGeoPoints(
                                    resources,
                                    arrayOf<GeoPoint?>(
                                        viewState.userGeoPoint,
                                        viewState.userGeoPoint,
                                        viewState.merchantLocationGeoPoint
                                    ),
                                    false
                                )
                            }

                            toolbar.title = viewState.title
                            titleTextView.text = viewState.title

                            addressTextView.text = viewState.address

                            distanceTextView.text = viewState.distanceLabel.orEmpty()

                            // Each chip takes its visibility, label and enabled state from its own
                            // order-type entry.
                            pickupChipView.isVisible = viewState.pickup.isVisible
                            pickupChipView.setText(viewState.pickup.label)
                            pickupChipView.isEnabled = viewState.pickup.isEnabled

                            deliveryChipView.isVisible = viewState.delivery.isVisible
                            deliveryChipView.setText(viewState.delivery.label)
                            deliveryChipView.isEnabled = viewState.delivery.isEnabled

                            phoneView.primaryText = viewState.phoneNumber
                            distanceTextView.text = viewState.distanceLabel
                            // The banner and the button box are exact opposites: for example, with
                            // pickup enabled and delivery disabled the banner is hidden, the box
                            // is shown, and only the pickup button becomes visible below.
                            informationBanner.banner.isVisible =
                                !viewState.pickup.isEnabled && !viewState.delivery.isEnabled

                            orderButtonsBox.isVisible =
                                viewState.pickup.isEnabled || viewState.delivery.isEnabled

                            // Old rows are removed first so that a repeated Success state does not
                            // add the opening times twice.
                            openingTimesView.removeAllViews()
                            viewState.openingTimes.forEach { openingTimesData ->
                                openingTimesView.addOpeningTime(
                                    openingTimesData.dayOfWeek,
                                    openingTimesData.hours
                                )
                            }
                        }
                        // The flipper's refresh button, set at the end of this method, reloads the
                        // details.
                        LocationSelectionDetailsViewState.Error -> contentErrorViewFlipper.showConnectionErrorView()
                    }
                }

            // Button visibility depends on the details state, while progress depends on the
            // start-order state, so both are observed together. On Error the buttons keep whatever
            // they last showed.
            combineLatest(
                viewModel.viewState,
                startOrderViewModel.viewState
            ).map { (viewState, startOrderViewState) ->
                viewState to startOrderViewState
            }.observe(viewLifecycleOwner) { (viewState, startOrderViewState) ->
                when (viewState) {
                    is LocationSelectionDetailsViewState.Success -> {
                        // A button is visible only when its order type is enabled; its progress
                        // indicator follows the start-order state, and it passes the label
                        // resource for that button.
                        orderDeliveryButton.isVisible = viewState.delivery.isEnabled
                        orderDeliveryButton.setProgressVisible(
                            startOrderViewState.deliveryButtonProgressVisible,
                            R.string.order_delivery
                        )

                        orderPickupButton.isVisible = viewState.pickup.isEnabled
                        orderPickupButton.setProgressVisible(
                            startOrderViewState.pickupButtonProgressVisible,
                            R.string.order_pickup
                        )
                    }
                    LocationSelectionDetailsViewState.Error -> Unit
                }
            }

            // Clicks go through the start-order view model, which picks the flow for the order type.
            orderDeliveryButton.setOnClickListener(
                LocationSelectionDetailsClickListener(0, this@LocationSelectionDetailsFragment)
            )

            // Both buttons use the same listener class and are told apart by the first argument, 0
            // for delivery and 1 for pickup; the fragment itself is passed along.
            orderPickupButton.setOnClickListener(
                LocationSelectionDetailsClickListener(1, this@LocationSelectionDetailsFragment)
            )

            // Reloading emits a new view state, which the observers above render.
            contentErrorViewFlipper.onRefreshButtonClick(viewModel::loadLocationDetails)
        }
    }
}
