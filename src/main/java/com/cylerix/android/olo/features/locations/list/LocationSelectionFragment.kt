/*
 * Shows merchant locations on a map and in a list, lets the user type or pick an address, and
 * presents bottom sheets for a chosen location's details and for saved addresses. Navigation
 * arguments configure the LocationSelectionViewModel. Its LiveData streams, some combined with the
 * start-order view state, feed observer objects that redraw the list, sheets and address input.
 * User actions go to listener and callback objects that are handed this fragment. Map events are
 * forwarded only while a view exists, and updateBottomMapPadding keeps map content above whatever
 * covers the bottom of the screen.
 */
package com.cylerix.android.olo.features.locations.list

import android.os.Bundle
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.map
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.DividerItemDecoration
import com.fullstory.FS
import com.google.android.libraries.maps.GoogleMap
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.cylerix.android.extensions.bindToLifecycle
import com.cylerix.android.extensions.combineLatest
import com.cylerix.android.extensions.lazyViewLifecycle
import com.cylerix.android.extensions.viewBinding
import com.cylerix.android.olo.features.common.location.LocationListAdapter
import com.cylerix.android.olo.features.common.suggestions.AddressSuggestionAdapter
import com.cylerix.android.olo.features.common.suggestions.AddressSuggestionsViewModel
import com.cylerix.android.olo.features.locations.common.startorder.StartOrderViewModel
import com.cylerix.android.olo.features.locations.list.navigator.LocationSelectionNavigator
import com.cylerix.android.olo.features.locations.list.navigator.LocationSelectionNavigatorImpl
import com.cylerix.android.olo.features.locations.list.viewmodel.LocationSelectionViewModel
import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.domain.permission.AndroidLocationPermissionRequester
import com.cylerix.mobile.android.views.keyboard.SystemSoftKeyboardController
import com.cylerix.mobile.android.views.message.FragmentDialogMessagePresenter
import com.cylerix.mobile.android.views.message.MessagePresenter
import com.cylerix.mobile.android.views.message.ToastMessagePresenter
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.LocationSelectionClickListener

/**
 * Passing the layout id to the Fragment constructor lets the base class inflate the view, so
 * onViewCreated receives an already-inflated root.
 */
class LocationSelectionFragment : Fragment(com.cylerix.mobile.android.R.layout.fragment_location_selection) {

    /**
     * Valid only while the fragment has a view; every callback that can run without one checks
     * `view != null` before touching it.
     */
    val binding by viewBinding(FragmentLocationSelectionBinder)
    val args: LocationSelectionFragmentArgs by navArgs()

    val viewModel: LocationSelectionViewModel by viewModel {
        // Koin hands these four values to the factory by position, so their order must match the
        // view model's definition.
        parametersOf(args.isStartedFromConsumerApp, args.merchantId, args.isOrderNow, args.pickupAvailable)
    }
    internal val addressSuggestionsViewModel: AddressSuggestionsViewModel by viewModel()
    val startOrderViewModel: StartOrderViewModel by viewModel()

    /**
     * It reads viewLifecycleOwner, which throws when there is no view. It must therefore be first
     * used between onViewCreated and onDestroyView.
     */
    internal val adapter: LocationListAdapter by lazyViewLifecycle {
        LocationListAdapter(viewLifecycleOwner.lifecycleScope).apply {
            onLocationClickListener = MerchantSelectedHandler(this@LocationSelectionFragment)
        }
    }

    /**
     * A plain lazy value is created once per fragment instance and outlives view recreation.
     * requireContext throws if it is first touched before the fragment is attached.
     */
    internal val addressSuggestionsAdapter: AddressSuggestionAdapter by lazy {
        AddressSuggestionAdapter(requireContext())
    }
    /**
     * It also lives for the whole fragment, which is why onDestroyView detaches it from its
     * RecyclerView.
     */
    internal val savedAddressesAdapter: SavedAddressesAdapter by lazy {
        SavedAddressesAdapter().apply {
            onSavedAddressClicked = SavedAddressSelectedHandler(this@LocationSelectionFragment)
        }
    }

    internal val navigator: LocationSelectionNavigator by lazyViewLifecycle {
        LocationSelectionNavigatorImpl(
            findNavController(),
            childFragmentManager,
            FragmentDialogMessagePresenter(parentFragmentManager)
        )
    }
    /**
     * It stays null until the map callback supplies it, so callers such as updateBottomMapPadding
     * must use a safe call.
     */
    var googleMap: GoogleMap? = null

    internal val messagePresenter: MessagePresenter by lazyViewLifecycle {
        ToastMessagePresenter(requireContext())
    }
    /**
     * Created at construction with this fragment; permission results reach it only through the
     * forwarding in onRequestPermissionsResult.
     */
    internal val locationPermissionRequester = AndroidLocationPermissionRequester(this)

    internal val softKeyboardController by lazyViewLifecycle {
        // requireView throws if it is first touched when no view exists.
        SystemSoftKeyboardController(requireView())
    }

    /**
     * A getter re-reads the behavior from the current binding on every access. The casts throw if
     * the sheet is not a direct CoordinatorLayout child with a BottomSheetBehavior.
     */
    val detailsBottomSheet get() = binding.locationDetailsBottomSheet.layoutParams
        .let { it as CoordinatorLayout.LayoutParams }.behavior
        .let { it as BottomSheetBehavior<View> }
    val savedAddressesBottomSheet get() = binding.savedAddressesDetailsBottomSheet.layoutParams
        .let { it as CoordinatorLayout.LayoutParams }.behavior
        .let { it as BottomSheetBehavior<View> }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs in onCreate rather than onViewCreated, so it happens once per fragment
        // instance and not again when the view is recreated from the back stack.
        viewModel.onMyLocationRequested(locationPermissionRequester, messagePresenter)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        // The system can report low memory while the fragment has no view, and the binding would
        // fail then.
        if (view != null) binding.mapView.onLowMemory()
    }

    override fun onDestroyView() {
        // Clearing the adapters lets the destroyed RecyclerViews be released even though the
        // adapter objects can outlive them.
        binding.recyclerView.adapter = null
        binding.savedAddressesLayout.savedAddressesRecyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // State can be saved after the view is destroyed, for example while the fragment sits on
        // the back stack, so the map view is only asked when it exists.
        if (view != null) {
            binding.mapView.onSaveInstanceState(outState)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            if (args.isStartedFromConsumerApp) {
                // Declaring locationSelection as a top-level destination hides the Up arrow there.
                // The fallback listener handles navigate-up once the controller has nothing left
                // to pop.
                toolbar.setupWithNavController(
                    findNavController(),
                    AppBarConfiguration(
                        topLevelDestinationIds = setOf(R.id.locationSelection),
                        fallbackOnNavigateUpListener = NavigateUpListener(AlwaysFalseProvider)::onNavigateUp
                    )
                )
            } else {
                toolbar.setupWithNavController(findNavController())
            }
            // The tabs show only when ordering now and both pickup and delivery are available. For
            // example, isOrderNow true, deliveryAvailable true and pickupAvailable false hides
            // them.
            if (!args.isOrderNow || !args.deliveryAvailable || !args.pickupAvailable) {
                tabsLayout.isVisible = false
            } else {
                if (!args.pickupAvailable) {
                    tabsLayout.removeTabAt(1)
                } else if (!args.deliveryAvailable) {
                    tabsLayout.removeTabAt(0)
                }
                tabsLayout.addOnTabSelectedListener(AppBarTabSelectedListener(this@LocationSelectionFragment))
            }

            // "fs-exclude" is the FullStory class that keeps this element out of session
            // recordings, since it holds the address the user types.
            FS.addClass(addressInputLayout, "fs-exclude")
            addressInputLayout.setEndIconOnClickListener(AddressInputClickListener(this@LocationSelectionFragment))

            addressInputEditText.addTextChangedListener(
                AddressInputTextWatcher(this, this@LocationSelectionFragment)
            )
            // The suggestions adapter backs the field's dropdown, and the item click listener
            // below reacts to a picked suggestion.
            addressInputEditText.setAdapter(addressSuggestionsAdapter)
            addressInputEditText.setOnItemClickListener(
                AddressSuggestionClickListener(this@LocationSelectionFragment)
            )
            addressInputEditText.setOnEditorActionListener(
                AddressInputEditorActionListener(this, this@LocationSelectionFragment)
            )

            mapView.run {
                // The map view gets the saved state here. getMapAsync delivers the GoogleMap
                // later, not during this call.
                bindToLifecycle(viewLifecycleOwner, savedInstanceState)
                getMapAsync(MapReadyCallback(this@LocationSelectionFragment, savedInstanceState))
            }
            // This listener and the one below are built from the same class and differ only in the
            // integer and in carrying savedInstanceState.
            mapViewToggleButton.setOnClickListener(
                    LocationSelectionClickListener(
                            0,
                            this@LocationSelectionFragment,
                            savedInstanceState
                    )
            )

            locationDetailsLayout.toggleDetailsVisibilityButton.setOnClickListener(
                    LocationSelectionClickListener(
                            1,
                            this@LocationSelectionFragment,
                            savedInstanceState
                    )
            )

            recyclerView.run {
                addItemDecoration(
                    DividerItemDecoration(this@LocationSelectionFragment.context, DividerItemDecoration.VERTICAL)
                        .apply {
                            // A null theme resolves the drawable without theme attributes.
                            setDrawable(this@LocationSelectionFragment.resources.getDrawable(R.drawable.list_divider_small, null))
                        }
                )
                adapter = this@LocationSelectionFragment.adapter
            }

            with(locationDetailsLayout) {
                orderPickupButton.setOnClickListener(
                    LocationSelectionClickListener(0, this@LocationSelectionFragment)
                )
                orderDeliveryButton.setOnClickListener(
                    LocationSelectionClickListener(1, this@LocationSelectionFragment)
                )
            }

            detailsBottomSheet.addBottomSheetCallback(
                MerchantDetailsBottomSheetCallback(this@LocationSelectionFragment)
            )
            savedAddressesBottomSheet.addBottomSheetCallback(
                MerchantDetailsBottomSheetSlideCallback(this@LocationSelectionFragment)
            )

            with(savedAddressesLayout) {
                savedAddressesRecyclerView.adapter = savedAddressesAdapter
                savedAddressOrderDeliveryButton.setOnClickListener(
                    SavedAddressesClickListener(this@LocationSelectionFragment)
                )
            }
        }

        with(addressSuggestionsViewModel) {
            locationSuggestions.observe(viewLifecycleOwner, AddressSuggestionsObserver(this@LocationSelectionFragment))
        }

        with(viewModel) {
            addressState
                .distinctUntilChanged()
                .observe(viewLifecycleOwner, AddressInputObserver(binding, this@LocationSelectionFragment))
            viewState.observe(viewLifecycleOwner, LocationStateObserver(this@LocationSelectionFragment))
            // Either source emitting re-evaluates the pair. Equal consecutive results are dropped
            // before the mapper turns the value into a Pair for the observer.
            combineLatest(selectedLocationViewState, startOrderViewModel.viewState)
                .distinctUntilChanged()
                .map { PairMapper1<Any, Any>().apply(it) as Pair<*, *> }
                .observe(viewLifecycleOwner, BottomDetailsObserver(this@LocationSelectionFragment))
            // The same pattern pairs saved-address state with the start-order state.
            combineLatest(savedAddressesViewState, startOrderViewModel.viewState)
                .distinctUntilChanged()
                .map { PairMapper2<Any, Any>().apply(it) as Pair<*, *> }
                .observe(viewLifecycleOwner, SavedAddressesObserver(this@LocationSelectionFragment))
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding completes the request started by the requester, which was built with this
        // fragment.
        locationPermissionRequester.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    // Keeps the map content clear of the tallest overlay covering the bottom of the screen.
    fun updateBottomMapPadding() = binding.run {
        // The padding is the tallest of the two sheets' visible heights and the list's height. For
        // example, with a 2000 px coordinator, one sheet top at 1800 (200), the other at 1400
        // (600) and a visible 500 px list, the padding is 600. A sheet whose top is at or below
        // the bottom contributes 0 or less.
        val padding = maxOf(
            coordinatorLayout.height - savedAddressesDetailsBottomSheet.top,
            coordinatorLayout.height - locationDetailsBottomSheet.top,
            if (recyclerView.isVisible) recyclerView.height else 0
        )
        googleMap?.setPadding(0, 0, 0, padding)
    }

}
