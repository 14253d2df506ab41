/*
 * Shows the pickup merchants both as a list and as a map, with two buttons that flip a view
 * switcher between them. Choosing a list row or a map marker sends that merchant id to
 * `onMerchantSelected`, together with the nav controller and a pickup-details view model shared
 * across the navigation graph. Every view-state emission refills the list and redraws the map.
 * Merchant loading is requested once per created view, after the map callbacks are set up.
 */
package com.cylerix.android.olo.features.ordertype.pickup

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import com.google.android.libraries.maps.model.MapStyleOptions
import com.cylerix.android.extensions.viewBinding
import com.cylerix.android.olo.databinding.FragmentPickupSelectMerchantLocationBinding
import com.cylerix.android.olo.addMerchantMapMarker
import com.cylerix.android.extensions.bindToLifecycle
import com.cylerix.android.olo.moveCameraToGeoPoints
import com.cylerix.mobile.domain.geo.GeoPoint
import com.cylerix.mobile.domain.merchant.Merchant
import com.cylerix.mobile.android.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.koin.getViewModel
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent

class SelectMerchantLocationForPickupFragment :
    Fragment(R.layout.fragment_pickup_select_merchant_location) {

    private val binding by viewBinding(FragmentPickupSelectMerchantLocationBinding::bind)
    private val args by navArgs<SelectMerchantLocationForPickupFragmentArgs>()
    /**
     * The suggested merchant id from the navigation arguments becomes a constructor parameter of
     * the view model.
     */
    private val viewModel by viewModel<SelectMerchantLocationForPickupViewModel> {
        parametersOf(args.suggestedMerchantId)
    }

    // Scoped to the current navigation graph so it is shared with the other pickup screens
    private val pickupDetailsViewModel: PickupDetailsViewModel by lazy {
        // Because this is lazy, the nav controller is looked up on first access, which happens
        // inside the selection callbacks after the view exists.
        val navController = findNavController()
        KoinJavaComponent.getKoin().getViewModel(
            owner = { ViewModelOwner.from(navController.getViewModelStoreOwner(navController.graph.id)) },
            clazz = PickupDetailsViewModel::class,
            qualifier = null,
            parameters = null
        )
    }

    private val locationListAdapter = PickupLocationListAdapter {
        viewModel.onMerchantSelected(it.merchantId, findNavController(), pickupDetailsViewModel)
    }

    override fun onLowMemory() {
        // These callbacks can arrive when the fragment has no view, so the map view only gets them
        // while a view is present.
        if (view != null) binding.locationsMapView.onLowMemory()
        super.onLowMemory()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        if (view != null) binding.locationsMapView.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        super.onViewCreated(view, savedInstanceState)

        locationsMapView.bindToLifecycle(viewLifecycleOwner, savedInstanceState)
        locationsMapView.getMapAsync { googleMap ->
            googleMap.setOnMapClickListener { }
            // With all gestures off the map stays static, so its framing comes only from
            // `moveCameraToGeoPoints` below.
            googleMap.uiSettings.setAllGesturesEnabled(false)
            googleMap.setMapStyle(
                MapStyleOptions.loadRawResourceStyle(
                    requireContext(),
                    R.raw.style_json
                )
            )
            // The tag is read as the merchant id, the same value passed as `id` when markers are
            // added.
            googleMap.setOnMarkerClickListener { marker ->
                viewModel.onMerchantSelected(
                    marker.tag as String,
                    findNavController(),
                    pickupDetailsViewModel
                )
                // Returning true consumes the click, so the map's default marker handling does not
                // run.
                true
            }
        }

        viewModel.onLoadMerchantRequested()

        locationsRecyclerView.adapter = locationListAdapter
        locationsRecyclerView.addItemDecoration(
            DividerItemDecoration(context, LinearLayout.VERTICAL).apply {
                setDrawable(
                    resources.getDrawable(
                        R.drawable.list_divider_small,
                        null
                    )
                )
            }
        )

        // Both buttons call `showNext`, which alternates between the switcher's children.
        viewListButton.setOnClickListener {
            viewSwitcher.showNext()
        }

        viewMapButton.setOnClickListener {
            viewSwitcher.showNext()
        }

        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            locationListAdapter.submitList(state.allMerchants)
            // Clearing first means merchants missing from the new state leave no stale markers;
            // every marker is then added again from `allMerchants`.
            locationsMapView.getMapAsync { googleMap ->
                googleMap.clear()

                googleMap.moveCameraToGeoPoints(
                    resources = resources,
                    geoPoints = state.allMerchants.map<Merchant, GeoPoint?> {
                        it.addressGeometry.location
                    }.toTypedArray()
                )

                state.allMerchants.forEach {
                    googleMap.addMerchantMapMarker(
                        context = requireContext(),
                        merchantGeoPoint = it.addressGeometry.location,
                        id = it.merchantId
                    )
                }
            }
        }
    }
}
