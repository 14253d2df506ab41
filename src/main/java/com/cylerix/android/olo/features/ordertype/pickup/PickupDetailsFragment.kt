/*
 * Shows the pickup details screen for a selected merchant: its name, address and a static map,
 * plus a merchant message, pickup time, note and a continue button. A view model shared across the
 * navigation graph supplies the merchant and screen state. An activity-scoped view model supplies
 * the pickup note. Observers registered in onViewCreated redraw the views from LiveData. Clicks go
 * to PickupDetailsClickListener instances, each told which view it serves by an index.
 */
package com.cylerix.android.olo.features.ordertype.pickup

import android.os.Bundle
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.distinctUntilChanged
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.github.razir.progressbutton.bindProgressButton
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import com.google.android.libraries.maps.model.MapStyleOptions
import com.cylerix.android.extensions.viewBinding
import com.cylerix.android.olo.databinding.FragmentPickupDetailsBinding
import com.cylerix.android.olo.addMerchantMapMarker
import com.cylerix.android.extensions.bindToLifecycle
import com.cylerix.android.extensions.findRootNavigationController
import com.cylerix.android.extensions.lazyViewLifecycle
import com.cylerix.android.olo.moveCameraToGeoPoints
import com.cylerix.android.extensions.setViewAndChildrenEnabled
import com.cylerix.android.olo.features.ordertype.pickup.navigator.PickupDetailsNavigator
import com.cylerix.android.olo.features.ordertype.pickup.navigator.PickupDetailsNavigatorImpl
import com.cylerix.android.olo.features.ordertype.pickup.note.PickupNoteViewModel
import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.views.message.FragmentDialogMessagePresenter
import com.cylerix.mobile.android.views.message.ToastMessagePresenter
import com.cylerix.mobile.domain.geo.GeoPoint
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.koin.getViewModel
import org.koin.java.KoinJavaComponent
import unnamed.PickupDetailsClickListener

internal class PickupDetailsFragment : Fragment(R.layout.fragment_pickup_details) {

    private val binding by viewBinding(FragmentPickupDetailsBinding::bind)

    val args: PickupDetailsFragmentArgs by navArgs()

    /**
     * Scoped to the ViewModelStoreOwner of the current navigation graph, so every destination in
     * that graph gets the same instance and state outlives this fragment's back stack entry.
     */
    val viewModel: PickupDetailsViewModel by lazy {
        val navController = findNavController()
        val viewModelStoreOwner = navController.getViewModelStoreOwner(navController.graph.id)
        KoinJavaComponent.getKoin().getViewModel(owner = { ViewModelOwner.from(viewModelStoreOwner) }, clazz = PickupDetailsViewModel::class, qualifier = null, parameters = null)
    }

    /**
     * Scoped to the activity, so the note stays readable across fragments that share that
     * activity.
     */
    val noteViewModel: PickupNoteViewModel by lazy(LazyThreadSafetyMode.NONE) {
        requireActivity().getViewModel(clazz = PickupNoteViewModel::class, qualifier = null, parameters = null)
    }

    val messagePresenter by lazy(LazyThreadSafetyMode.NONE) { ToastMessagePresenter(requireContext()) }

    /**
     * Built from nav controllers and fragment managers, so first access must come after the
     * fragment is attached and its view exists.
     */
    val navigator: PickupDetailsNavigator by lazyViewLifecycle {
        PickupDetailsNavigatorImpl(
            rootNavController = findRootNavigationController(),
            navController = findNavController(),
            fragmentManager = childFragmentManager,
            dialogMessagePresenter = FragmentDialogMessagePresenter(this@PickupDetailsFragment.parentFragmentManager),
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Only on first creation; after recreation the summary navigation and order-type change
        // are not repeated.
        if (savedInstanceState == null) {
            if (args.showSummary) {
                navigator.goToPickupSummary()
            }

            viewModel.onChangeOrderTypeIfNeeded(navigator)
        }

        // The map view is tied to the view lifecycle before any getMapAsync call so it receives
        // lifecycle and saved-state callbacks.
        binding.locationsMapView.bindToLifecycle(viewLifecycleOwner, savedInstanceState)

        binding.locationsMapView.getMapAsync { googleMap ->
            googleMap.setOnMapClickListener { }

            googleMap.uiSettings.apply {
                isMapToolbarEnabled = false
                setAllGesturesEnabled(false)
            }

            googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(requireContext(), R.raw.style_json))
        }

        viewModel.selectedMerchant.observe(viewLifecycleOwner) { merchant ->
            binding.locationNameText.text = merchant.displayLocationName
            binding.locationAddressText.text = merchant.address.toString()

            // Each merchant emission adds a marker at the merchant's location and then frames the
            // camera.
            binding.locationsMapView.getMapAsync { map ->
                map.addMerchantMapMarker(
                    requireContext(),
                    merchant.addressGeometry.location,
                    true,
                )
                // A single-element array, so the camera frames just the merchant's point.
                val pointsToInclude =
                    arrayOf<GeoPoint?>(
                        merchant.addressGeometry.location,
                    )
                map.moveCameraToGeoPoints(resources, pointsToInclude)
                // The map is shown only after the camera has moved.
                binding.locationsMapView.visibility = View.VISIBLE
            }
        }

        // distinctUntilChanged skips redrawing when an equal state is emitted again.
        viewModel.viewState.distinctUntilChanged().observe(viewLifecycleOwner) { viewState ->
            binding.merchantMessageView.apply {
                isVisible = viewState.merchantMessage.isNotBlank()
                text = viewState.merchantMessage
            }

            binding.seeMoreLocationsButton.apply {
                // isInvisible hides the button but keeps its layout space, unlike isVisible, which
                // removes it.
                isInvisible = viewState.moreLocationsVisible.not()
            }

            // While progress shows, the whole scroll content is disabled so no other action can
            // start; the button label is restored when progress hides.
            binding.scrollView.setViewAndChildrenEnabled(viewState.buttonProgressVisible.not())
            if (viewState.buttonProgressVisible) {
                binding.continueButton.showProgress()
            } else {
                binding.continueButton.hideProgress(R.string.olo_continue)
            }

            binding.pickupTimeView.apply {
                // The pickup time can be opened only when times other than ASAP are allowed.
                isClickable = viewState.asapOnly.not()
                secondaryText = viewState.orderTimeEstimation
            }
        }

        noteViewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            binding.noteView.apply {
                secondaryText =
                    if (viewState.note.isBlank()) getString(R.string.add_pickup_instructions) else viewState.note
            }
        }

        // Binds the progress button to the view lifecycle, as needed before showProgress and
        // hideProgress are used on it.
        viewLifecycleOwner.bindProgressButton(binding.continueButton)
        // The first argument tells each listener which view it serves; the fragment is passed so
        // the listener can act on it.
        binding.seeMoreLocationsButton.setOnClickListener(PickupDetailsClickListener(0, this))
        binding.continueButton.setOnClickListener(PickupDetailsClickListener(1, this))
        // LiveData delivers to observers only once the view lifecycle is started, after
        // onViewCreated returns, so this reset runs before the first view state sets clickability.
        binding.pickupTimeView.apply {
            setOnClickListener(PickupDetailsClickListener(2, this@PickupDetailsFragment))

            // setOnClickListener makes the view clickable; it stays disabled until the view state enables it.
            isClickable = false
        }
        binding.noteView.setOnClickListener(PickupDetailsClickListener(3, this))
    }
}
