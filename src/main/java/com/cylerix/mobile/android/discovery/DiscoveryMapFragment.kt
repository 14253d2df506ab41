/*
 * Displays merchants as clustered markers on a Google map, with a deals bottom sheet, a merchant
 * details sheet and a search bar over it. Data flows in from two activity-shared view models:
 * SearchViewModel supplies the map results, deals, query and no-internet state, and
 * DiscoveryViewModel holds the camera projection, both sheet states and the selected merchant.
 * Sheet drags go through the bottom-sheet callbacks into DiscoveryViewModel, whose observers write
 * a state back to the behavior only when it differs. Work that needs the map goes through
 * whenMapReady, which queues it in pendingMapActions while googleMap is null. onMapReady builds
 * the ClusterManager that the map-results observer later fills.
 */
package com.cylerix.mobile.android.discovery

import android.os.Bundle
import android.view.View
import androidx.annotation.IdRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.activity.OnBackPressedCallback
import androidx.core.view.doOnPreDraw
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.libraries.maps.GoogleMap
import com.google.android.libraries.maps.OnMapReadyCallback
import com.google.android.libraries.maps.model.LatLng
import com.google.android.libraries.maps.model.LatLngBounds
import com.google.android.libraries.maps.model.MapStyleOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.cylerix.android.extensions.bindToLifecycle
import com.cylerix.android.extensions.bottomSheetBehavior
import com.cylerix.android.extensions.lazyViewLifecycle
import com.cylerix.android.extensions.viewBinding
import com.cylerix.consumer.domain.DealClickedEvent
import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.databinding.FragmentDiscoveryMapBinding
import com.cylerix.mobile.android.discovery.googlemap.MerchantClusterItem
import com.cylerix.mobile.android.discovery.googlemap.MerchantRenderer
import com.cylerix.mobile.android.discovery.navigator.DiscoveryMapNavigatorImpl
import com.cylerix.mobile.android.discovery.password.DiscoveryPasswordPromptViewModel
import com.cylerix.mobile.android.domain.permission.AndroidLocationPermissionRequester
import com.cylerix.mobile.android.offerdetails.data.OfferType
import com.cylerix.mobile.android.persistence.Deal
import com.cylerix.mobile.android.persistence.Merchant
import com.cylerix.mobile.android.views.keyboard.SoftKeyboardController
import com.cylerix.mobile.android.views.message.ToastMessagePresenter
import com.cylerix.mobile.domain.geo.GeoPoint
import dev.chrisbanes.insetter.doOnApplyWindowInsets
import java.util.LinkedList
import java.util.Queue
import kotlin.math.max
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber
import unnamed.DiscoveryMapNoInternetRetryAction
import unnamed.DiscoveryPasswordPromptAction

@Suppress("TooManyFunctions")
class DiscoveryMapFragment :
    Fragment(R.layout.fragment_discovery_map),
    OnMapReadyCallback {

    /**
     * Accessible only while the view exists, which is why onLowMemory and onSaveInstanceState
     * check view before touching it.
     */
    internal val binding by viewBinding(FragmentDiscoveryMapBinding::bind)
    /**
     * Receives map actions that whenMapReady is asked to run while googleMap is still null;
     * LinkedList keeps them in request order.
     */
    internal val pendingMapActions: Queue<GoogleMap.() -> Unit> = LinkedList<GoogleMap.() -> Unit>()
    /**
     * Shared with the activity, so sheet states and selection set here are seen by sibling
     * fragments using the same model.
     */
    internal val discoveryModel by sharedViewModel<DiscoveryViewModel>()
    internal val searchModel: SearchViewModel by sharedViewModel()
    internal val passwordPromptViewModel by viewModel<DiscoveryPasswordPromptViewModel>()
    private val args: DiscoveryMapFragmentArgs by navArgs()
    internal val navigator by lazyViewLifecycle {
        DiscoveryMapNavigatorImpl(
            findNavController(),
            requireActivity()
        )
    }
    internal val bottomSheetStateMapper = BottomSheetMapper()
    internal var clusterManager: ClusterManager<MerchantClusterItem>? = null
    internal var googleMap: GoogleMap? = null
    /**
     * Updated from the coordinator layout's window insets and used by updateDealsHandleState to
     * grow the drag handle toward the status bar height as the sheet opens.
     */
    private var systemWindowInsetTop = 0

    private val merchantDetailsBottomSheetCallback =
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // Nothing here
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Converts the behavior's integer state into a BottomSheetState for the model; the
                // merchantSheetState observer then sees the same state and skips writing it back
                // to the behavior.
                val state = bottomSheetStateMapper.fromBehaviorState(newState)
                discoveryModel.setMerchantSheetState(state)
            }
        }

    private val dealsBottomSheetCallback =
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                updateDealsHandleState(slideOffset)
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                val state = bottomSheetStateMapper.fromBehaviorState(newState)
                discoveryModel.setDealSheetState(state)
            }
        }

    /**
     * A getter rather than a stored value, so each access reads the behavior of the current view's
     * binding.
     */
    internal val dealsBottomSheetBehavior: BottomSheetBehavior<View>
        get() = 
            binding.dealsBottomSheet.bottomSheetBehavior

    internal val merchantDetailsBottomSheetBehavior: BottomSheetBehavior<View>
        get() =
            binding.detailsBottomSheet.bottomSheetBehavior

    /**
     * Declared above dealsListAdapter because property initializers run top to bottom; declared
     * below it, this listener would still be null when the adapter is constructed.
     */
    internal val onMerchantClickListener: (Merchant) -> Unit = { merchant ->
        val bundle = Bundle()
        bundle.putString("merchantId", merchant.id)
        navigator.navController.navigate(R.id.showMerchantDetails, bundle, null)
    }
    private val onDealClickListener: (Deal) -> Unit = { deal ->
        navigator.navigateToOfferDetails(deal.id, OfferType.DEAL)
        discoveryModel.analyticsTracker.trackEvent(DealClickedEvent("discovery"))
    }
    /**
     * Starts disabled and is toggled by the backPressedCallbackEnabled observer. requireNotNull
     * relies on onCreate having already given both sheet states a value.
     */
    private val backPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            with(discoveryModel) {
                // Dismiss the merchant sheet first, otherwise the deals sheet
                val merchantState = requireNotNull(merchantSheetState.value)
                if (merchantState.isDismissable) {
                    setMerchantSheetState(merchantState.dismissedState)
                } else {
                    val dealsState = requireNotNull(dealsSheetState.value)
                    if (dealsState.isDismissable) {
                        setDealSheetState(dealsState.dismissedState)
                    }
                }
            }
        }
    }

    /**
     * Lazy because requireContext fails before the fragment is attached; NONE skips locking, since
     * it is only used from the main thread.
     */
    internal val toastMessagePresenter by lazy(LazyThreadSafetyMode.NONE) {
        ToastMessagePresenter(requireContext())
    }

    /**
     * Built during fragment construction; it receives permission results through
     * onRequestPermissionsResult below.
     */
    internal val locationPermissionRequester =
        AndroidLocationPermissionRequester(this)

    private val dealsListAdapter = DealsListAdapter(onMerchantClickListener, onDealClickListener)

    /**
     * Resets both sheets in the shared model so a new fragment instance does not reopen sheets
     * left by a previous one, and gives the back handler non-null states.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        discoveryModel.apply {
            setDealSheetState(BottomSheetState.HIDDEN)
            setMerchantSheetState(BottomSheetState.HIDDEN)
        }
    }

    /**
     * Drops the map, cluster manager and adapter references so they do not outlive the view. It
     * also detaches the sheet callbacks, which onViewCreated adds again for the next view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clusterManager = null
        googleMap = null
        binding.dealsRecyclerView.adapter = null
        dealsBottomSheetBehavior.removeBottomSheetCallback(dealsBottomSheetCallback)
        merchantDetailsBottomSheetBehavior.removeBottomSheetCallback(merchantDetailsBottomSheetCallback)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        // onLowMemory may arrive while no view exists, so the MapView is only notified when one
        // does.
        if (view != null) binding.mapView.onLowMemory()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        googleMap.setMapStyle(
            MapStyleOptions.loadRawResourceStyle(
                requireContext(), R.raw.style_json
            )
        )

        // Stored in the field so the map-results observer and updateMapMarkersState can reach it.
        this.clusterManager = ClusterManager<MerchantClusterItem>(requireContext(), googleMap).also { clusterManager ->

            clusterManager.setOnClusterItemClickListener(
                object : ClusterManager.OnClusterItemClickListener<MerchantClusterItem> {
                    override fun onClusterItemClick(clusterItem: MerchantClusterItem): Boolean {
                        val id = clusterItem.merchant.id

                        // Mark only the clicked merchant as selected
                        this@DiscoveryMapFragment.clusterManager?.let { manager ->
                            manager.algorithm.items.forEach {
                                // Every item is first cleared and then only the id match is set,
                                // so clicking B among A, B and C leaves B as the single selected
                                // marker; each marker is redrawn to match.
                                it.isSelected = false
                                if (id == it.merchant.id) {
                                    it.isSelected = true
                                }
                                (manager.renderer as MerchantRenderer?)?.updateMarker(it)
                            }
                        }
                        discoveryModel.selectMerchant(clusterItem.merchant.id)
                        // Returning true marks the click as consumed, so the map's default marker
                        // handling does not run.
                        return true
                    }
                }
            )
            clusterManager.setOnClusterClickListener(
                object : ClusterManager.OnClusterClickListener<MerchantClusterItem> {
                    override fun onClusterClick(cluster: Cluster<MerchantClusterItem>): Boolean {
                        // A cluster tap selects the merchant of the cluster's first item instead
                        // of expanding the cluster.
                        discoveryModel.selectMerchant(cluster.items.first().merchant.id)
                        return true
                    }
                }
            )

            clusterManager.renderer = MerchantRenderer(requireActivity(), googleMap, clusterManager)

            clusterManager.cluster()
        }

        with(binding.mapView) {
            // Keep the map content clear of the peeking deals sheet
            doOnPreDraw {
                // Runs before the next draw, once the MapView has a measured height. For a 1600 px
                // MapView and a 200 px peek height, the bottom padding becomes 1400 px.
                googleMap.setPadding(0, 0, 0, it.height - dealsBottomSheetBehavior.peekHeight)
            }
        }

        googleMap.setOnMapLoadedCallback(MapLoadedCallback(this, googleMap))
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarded so the requester can match the result to its own permission request.
        locationPermissionRequester.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Runs on every resume, so the navigation arguments reapply the category and merchant
     * selection each time the screen comes back.
     */
    override fun onResume() {
        super.onResume()
        Timber.d("onResume ${args.merchantId} ${args.categoryAlias}")

        args.categoryAlias?.let { searchModel.setCategory(it) }

        args.merchantId?.let { discoveryModel.selectMerchant(it) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saving state can happen after the view is destroyed, when binding is unavailable.
        if (view != null) {
            binding.mapView.onSaveInstanceState(outState)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            super.onViewCreated(view, savedInstanceState)

            mapView.bindToLifecycle(viewLifecycleOwner, savedInstanceState)

            val viewLifecycleOwner = viewLifecycleOwner

            // Registered against viewLifecycleOwner, so the dispatcher drops the callback when the
            // view is destroyed.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)

            get<SoftKeyboardController> { parametersOf(requireView()) }.hideKeyboard()
            // Passes the model's current selection, or null, back into selectMerchant, so the
            // recreated view starts from the existing selection.
            discoveryModel.selectMerchant(discoveryModel.selectedMerchant.value?.id)
            // Triggers onMapReady once the map is available.
            mapView.getMapAsync(this@DiscoveryMapFragment)

            myLocationButton.setOnClickListener(DiscoveryMapClickListener(0, this@DiscoveryMapFragment, null, null))
            with(appBarLayout) {
                searchView.let {
                    // With focus disabled, a tap reaches the click listener instead of opening the
                    // keyboard; the action is posted to the root view so it runs after the current
                    // touch event.
                    it.isFocusable = false
                    it.setOnClickListener {
                        binding.root.post {
                            DiscoveryMapClickListener(1, this@DiscoveryMapFragment, null, null).onClick(it)
                        }
                    }
                }
                searchInputLayout.setEndIconOnClickListener(DiscoveryMapClickListener(2, this@DiscoveryMapFragment, null, null))
                categoryChip.setOnCloseIconClickListener {
                    // Closing the chip clears only the category; the typed query text is left
                    // unchanged.
                    searchModel.setCategory(null)
                }
            }
            dealsRecyclerView.adapter = dealsListAdapter

            appBarLayout.filterButton.setOnClickListener(DiscoveryMapClickListener(4, this@DiscoveryMapFragment, null, null))

            merchantDetailsBottomSheetBehavior.addBottomSheetCallback(merchantDetailsBottomSheetCallback)

            showListButton.setOnClickListener(DiscoveryMapClickListener(5, this@DiscoveryMapFragment, null, null))

            coordinatorLayout.doOnApplyWindowInsets { _, insets, _ ->
                systemWindowInsetTop = insets.systemWindowInsetTop
            }

            dealsBottomSheetBehavior.apply {
                // With isFitToContents false the sheet has a half-expanded state, which the 0.35
                // ratio places at 35% of the parent height.
                peekHeight =
                    resources.getDimension(R.dimen.deals_sheet_peek_height).toInt()
                isFitToContents = false
                halfExpandedRatio = 0.35f
                addBottomSheetCallback(dealsBottomSheetCallback)
            }
            dealsToolbar.setNavigationOnClickListener(DiscoveryMapClickListener(6, this@DiscoveryMapFragment, null, null))

            searchModel.mapResults
                .observe(viewLifecycleOwner) { results ->
                    with(discoveryModel) {
                        // The camera is framed only while no projection exists yet. One result
                        // centres on that merchant at zoom 15, several fit bounds around them all,
                        // and zero results leave the camera unset.
                        if (cameraProjection.value == null) {
                            if (results.size == 1) {
                                val point = GeoPoint(
                                    results.first().latitude,
                                    results.first().longitude
                                )
                                _cameraProjection.value =
                                    CameraProjection.Position(point, 15f)
                            } else if (results.size > 1) {
                                val builder = LatLngBounds.builder()
                                results.forEach { merchant ->
                                    builder.include(
                                        LatLng(merchant.latitude, merchant.longitude)
                                    )
                                }

                                _cameraProjection.value =
                                    CameraProjection.Bounds(builder.build())
                            }
                        }
                    }

                    val selectedMerchantId = discoveryModel.selectedMerchant.value?.id
                    if (selectedMerchantId != null) {
                        // Clears the selection when a new search no longer contains the selected
                        // merchant.
                        val selectedStillInResults = results.isNotEmpty() && results.map { it.id }.contains(selectedMerchantId)

                        if (!selectedStillInResults) {
                            discoveryModel.selectMerchant(null)
                        }
                    }

                    // Replaces all markers with the new results and reclusters; before the map is
                    // ready this is queued instead.
                    whenMapReady {
                        clusterManager?.clearItems()
                        clusterManager?.addItems(results.map { merchant ->
                            MerchantClusterItem(merchant)
                        })
                        clusterManager?.cluster()
                    }
                }

            searchModel.deals
                .observe(viewLifecycleOwner) { merchantsWithDeals ->
                    dealsListAdapter.submitList(merchantsWithDeals)
                    // Show the deals bottom sheet in collapsed mode if there are deals available, and also the Merchant
                    // bottom sheet is hidden
                    with(discoveryModel) {
                        // Deals are flattened across merchants. No deals hides the sheet.
                        // Otherwise the sheet collapses only if both sheets are hidden, so a sheet
                        // the user has opened is not forced back to collapsed.
                        val deals = merchantsWithDeals.flatMap { it.deals }
                        if (deals.isEmpty()) {
                            _dealsSheetState.value = BottomSheetState.HIDDEN
                        } else if (_dealsSheetState.value == BottomSheetState.HIDDEN &&
                            merchantSheetState.value == BottomSheetState.HIDDEN
                        ) {
                            _dealsSheetState.value = BottomSheetState.COLLAPSED
                        }
                    }
                }

            discoveryModel
                .cameraProjection
                .observe(viewLifecycleOwner) { cameraProjection ->
                    whenMapReady {
                        // Applies the projection with the map as receiver, so each new projection
                        // value moves the camera.
                        CameraProjectionAnimator(cameraProjection).invoke(this)
                    }
                }

            discoveryModel.dealsSheetState
                .observe(viewLifecycleOwner) { sheetState ->
                    val bottomSheetBehavior = dealsBottomSheetBehavior
                    // Assigning an unchanged state is skipped, so a state that came from the
                    // callback is not pushed back into the behavior.
                    if (sheetState.state != bottomSheetBehavior.state) {
                        bottomSheetBehavior.state = sheetState.state
                    }
                    // Visibility is set separately from the behavior state, because the sheet
                    // state carries its own visible flag.
                    dealsBottomSheet.isVisible = sheetState.visible
                }

            discoveryModel.merchantSheetState
                .observe(viewLifecycleOwner) { sheetState ->
                    val bottomSheetBehavior = merchantDetailsBottomSheetBehavior
                    if (sheetState.state != bottomSheetBehavior.state) {
                        bottomSheetBehavior.state = sheetState.state
                    }
                    // Same write-back guard as the deals sheet, applied to the merchant details
                    // sheet.
                    detailsBottomSheet.isVisible = sheetState.visible
                }

            discoveryModel.selectedMerchant
                .observe(viewLifecycleOwner, MerchantObserver(binding, this@DiscoveryMapFragment, view, savedInstanceState))

            discoveryModel
                .backPressedCallbackEnabled
                .observe(viewLifecycleOwner) { enabled ->
                    backPressedCallback.isEnabled = enabled
                }

            searchModel.query.observe(viewLifecycleOwner) { query ->
                appBarLayout.searchView.setText(query?.userInput.orEmpty())
                appBarLayout.categoryChip.apply {
                    text = query?.category?.title.orEmpty()
                    isGone = query?.category == null
                }

                // The content description names the category when one is set, for screen readers.
                appBarLayout.searchView.contentDescription =
                    if (query?.category?.title == null) {
                        root.context.getString(R.string.cont_desc_discovery_search_input)
                    } else {
                        root.context.getString(R.string.cont_desc_dis_search_input_suggestion_category, query.category.title)
                    }
            }
            searchModel.noInternetErrorState.observe(viewLifecycleOwner, NoInternetPromptObserver(this@DiscoveryMapFragment))
            noInternetView.onDismissClickListener = DiscoveryMapNoInternetRetryAction(0, this@DiscoveryMapFragment)
            noInternetView.onTryAgainClickListener = DiscoveryMapNoInternetRetryAction(1, this@DiscoveryMapFragment)

            // init is called before the visibility observer is attached, so the observer sees the
            // state set up by init.
            passwordPromptViewModel.init()
            passwordPromptViewModel.passwordPromptVisibility.observe(viewLifecycleOwner, PasswordPromptObserver(this@DiscoveryMapFragment))
            passwordPromptView.onNotNowButtonClickListener = DiscoveryPasswordPromptAction(0, this@DiscoveryMapFragment)
            passwordPromptView.onCreatePasswordClickListener = DiscoveryPasswordPromptAction(1, this@DiscoveryMapFragment)

        }
    }

    /**
     * Fades the deals toolbar in and the drag handle out as the deals sheet slides open.
     */
    internal fun updateDealsHandleState(slideOffset: Float) {
        // Stays 0 until the sheet is halfway open, then rises linearly to 1; offset 0.75 gives
        // (0.75 - 0.5) × 2 = 0.5, and any negative offset gives 0.
        val toolbarAlpha = max(0f, (slideOffset - 0.5f) * 2f)
        with (binding) {
            dealsToolbar?.alpha = toolbarAlpha
            // Negative offsets occur between collapsed and hidden; the handle and elevation are
            // left untouched there.
            if (slideOffset >= 0) {
                dealsAppBarLayout.elevation = resources.getDimension(R.dimen.appbar_elevation) *
                    toolbarAlpha

                // The handle never shrinks below its dimension. With a 48 px handle and a 96 px
                // inset, offset 0.25 gives max(24, 48) = 48 and offset 1 gives 96.
                val height =
                    max(systemWindowInsetTop * slideOffset, resources.getDimension(R.dimen.drag_handle_height))
                dealsDragHandle.layoutParams.apply {
                    this.height = height.toInt()
                }.also { dealsDragHandle.layoutParams = it }

                dealsDragHandle.alpha = 1f - toolbarAlpha
            }
        }
    }

    /**
     * Anchors the floating buttons to the given bottom sheet.
     */
    internal fun setFabContainerAnchor(@IdRes anchorId: Int) {
        // The fab container is anchored to the given view id, so it moves with that sheet.
        binding.fabContainer.updateLayoutParams<CoordinatorLayout.LayoutParams> {
            this.anchorId = anchorId
        }
    }

    /**
     * Marks only the merchant with the given id as selected and redraws each marker.
     */
    internal fun updateMapMarkersState(selectedMerchantId: String?) {
        clusterManager?.let { manager ->
            manager.algorithm.items.forEach {
                // A null id clears the selection on every marker, because the comparison requires
                // a non-null id.
                it.isSelected = selectedMerchantId != null && selectedMerchantId == it.merchant.id
                (manager.renderer as MerchantRenderer?)?.updateMarker(it)
            }
        }
    }

    /**
     * crossinline is required because block is called inside the lambda stored in the queue, where
     * a non-local return is not allowed.
     */
    internal inline fun whenMapReady(crossinline block: GoogleMap.() -> Unit) {
        googleMap?.let {
            it.block()
        } ?: pendingMapActions.offer {
            block()
        }
    }
}
