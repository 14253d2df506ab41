/*
 * Fills a merchant's info tab from an injected InfoViewModel that is built with the merchant id
 * taken from the fragment arguments. The view model's infoState LiveData drives infoObserver,
 * which passes each field to a setup method for the hours, gallery, description, services, phone,
 * website, Facebook, address and map. isHoursContainerExpanded separately expands or collapses the
 * hours panel. The MapView is bound to the view lifecycle in onViewCreated, and the low-memory and
 * save-state callbacks reach it only while a view exists. Taps on the contact rows navigate
 * through the NavController, to the browser or map destinations or through the view model for the
 * phone number.
 */
package com.cylerix.mobile.android.merchant.info

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.google.android.libraries.maps.CameraUpdateFactory
import com.google.android.libraries.maps.model.BitmapDescriptorFactory
import com.google.android.libraries.maps.model.LatLng
import com.google.android.libraries.maps.model.MarkerOptions
import com.cylerix.android.extensions.bindToLifecycle
import com.cylerix.android.extensions.viewBinding
import com.cylerix.android.util.adapter.decorator.HorizontalSpaceItemDecoration
import com.cylerix.android.olo.android.CategoryIconBitmapDecorator
import com.cylerix.mobile.android.utilities.DefaultCategoryIcons
import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.merchant.info.adapter.GalleryAdapter
import com.cylerix.mobile.android.merchant.info.data.InfoMapViewState
import com.cylerix.mobile.android.merchant.info.data.InfoViewState
import com.cylerix.mobile.android.merchant.info.data.ServiceAndAmenities
import com.cylerix.mobile.android.merchant.info.view.ServiceAndAmenitiesView
import com.cylerix.mobile.android.utilities.MapUtils
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class InfoFragment : Fragment(R.layout.fragment_info) {
    private val binding by viewBinding(InfoFragmentBinder::bind)
    /**
     * Resolved lazily, and onViewCreated reads it at the latest. If ARG_MERCHANT is absent or is
     * not a String, it throws IllegalArgumentException with the key as the message, so create the
     * fragment through newInstance.
     */
    private val viewModel: InfoViewModel by inject {
        parametersOf(arguments?.get(ARG_MERCHANT) as? String ?: throw IllegalArgumentException(ARG_MERCHANT))
    }
    /**
     * Belongs to the fragment rather than to one view, so it outlives each view; onDestroyView
     * clears the RecyclerView's reference to it.
     */
    private val galleryAdapter = GalleryAdapter()

    override fun onLowMemory() {
        // binding can only be read while a view exists, and this callback can arrive when there is
        // none.
        if (view != null) binding.mapView.onLowMemory()
        super.onLowMemory()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Same guard as in onLowMemory, because state can be saved when the fragment has no view.
        if (view != null) {
            binding.mapView.onSaveInstanceState(outState)
        }
        super.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        binding.galleryRecyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each view creation inflates a fresh RecyclerView, so the decoration is added only once
        // per RecyclerView.
        binding.galleryRecyclerView.addItemDecoration(
            HorizontalSpaceItemDecoration(
                resources.getDimension(R.dimen.margin_base_double)
            )
        )
        binding.galleryRecyclerView.adapter = galleryAdapter
        binding.mapView.bindToLifecycle(viewLifecycleOwner, savedInstanceState)
        // Gestures are off, so the map is a static preview; tapping the address row opens the full
        // map instead.
        binding.mapView.getMapAsync {
            it.uiSettings.setAllGesturesEnabled(false)
        }

        binding.hoursView.onExpandArrowClickListener = {
            with(viewModel) {
                // Toggles the flag. A null value becomes false (collapsed): null?.not() is null,
                // and null == true is false.
                _isHoursContainerExpanded.value = _isHoursContainerExpanded.value?.not() == true
            }
        }

        // Reads the shown text, but setupPhoneNumber replaces this listener on every state
        // emission.
        binding.phoneTextView.setOnClickListener {
            viewModel.onPhoneNumberClicked(findNavController(), binding.phoneTextView.text.toString())
        }

        with(viewModel) {
            // Observing with viewLifecycleOwner detaches both observers at onDestroyView. Because
            // the observers are fields, the same instances are reattached to each new view.
            infoState.observe(viewLifecycleOwner, infoObserver)
            isHoursContainerExpanded.observe(viewLifecycleOwner, hoursContainerObserver)
        }
    }

    /**
     * Runs on every emission, so every setup method below must cope with being called again on the
     * same views.
     */
    private val infoObserver = Observer<InfoViewState> { infoState ->
        with(infoState) {
            binding.hoursView.setHours(openingHours)

            with(binding.galleryRecyclerView) {
                isVisible = featureImages.isNotEmpty()
            }
            // Called even for an empty list, so images from an earlier state are cleared while the
            // list is hidden.
            galleryAdapter.submitList(featureImages)

            setupDescription(description)
            setupServicesLayout(serviceAndAmenitiesList)
            setupPhoneNumber(telephoneNumber)
            setupWebsite(websitePage)
            setupFacebookUrl(facebookUrl)
            setupAddress(address, infoMapViewState)
            setupGoogleMap(infoMapViewState)
        }
    }

    private val hoursContainerObserver = Observer<Boolean> { isExpanded ->
        with(binding) {
            hoursView.expandContainer(isExpanded)
        }
    }

    private fun setupDescription(description: String?) {
        with(binding) {
            // The heading and the body are hidden together when the description is null or empty.
            infoTextView.isVisible = !description.isNullOrEmpty()
            descriptionTextView.isVisible = !description.isNullOrEmpty()
            descriptionTextView.text = description
        }
    }

    private fun setupServicesLayout(serviceAndAmenitiesList: List<ServiceAndAmenities>) {
        binding.servicesLayout.isVisible = serviceAndAmenitiesList.isNotEmpty()
        binding.servicesTextView.isVisible = serviceAndAmenitiesList.isNotEmpty()
        // Clearing first keeps a repeated emission from duplicating the rows; one
        // ServiceAndAmenitiesView is then added for each entry, in list order.
        binding.servicesLayout.removeAllViews()
        for (serviceAndAmenities in serviceAndAmenitiesList) {
            binding.servicesLayout.addView(ServiceAndAmenitiesView(requireContext()).apply {
                setServiceAndAmenities(serviceAndAmenities)
            })
        }
    }

    private fun setupPhoneNumber(phoneNumber: String?) {
        with(binding.phoneTextView) {
            isVisible = !phoneNumber.isNullOrEmpty()
            text = phoneNumber
            // Passes this state's number rather than the displayed text.
            setOnClickListener { viewModel.onPhoneNumberClicked(findNavController(), phoneNumber) }
        }
    }

    private fun setupWebsite(website: String?) {
        with(binding.websiteTextView) {
            isVisible = !website.isNullOrEmpty()
            text = website
            setOnClickListener {
                val navController = findNavController()
                // The row is hidden for null or empty values. This check also lets the captured
                // parameter be used as non-null.
                if (website != null) {
                    navController.navigate(
                        R.id.showWebBrowser,
                        Bundle().apply { putString("uri", website) },
                        null
                    )
                }
            }
        }
    }

    private fun setupFacebookUrl(url: String?) {
        with(binding.facebookTextView) {
            isVisible = !url.isNullOrEmpty()
            setOnClickListener {
                val navController = findNavController()
                if (url != null) {
                    navController.navigate(
                        R.id.showWebBrowser,
                        Bundle().apply { putString("uri", "https://facebook.com$url") },
                        null
                    )
                }
            }
        }
    }

    private fun setupAddress(address: String?, infoMapViewState: InfoMapViewState) {
        with(binding) {
            with(addressTextView) {
                isVisible = !address.isNullOrEmpty()
                text = address
                setOnClickListener {
                    val navController = findNavController()
                    // Navigates with the map coordinates rather than the address text. Float
                    // narrowing keeps about seven significant digits, so 51.5074123 becomes
                    // roughly 51.50741.
                    navController.navigate(
                        R.id.showMap,
                        Bundle().apply {
                            // location.first is used as the latitude and location.second as the
                            // longitude, here and in setupGoogleMap.
                            putFloat("latitude", infoMapViewState.location.first.toFloat())
                            putFloat("longitude", infoMapViewState.location.second.toFloat())
                        },
                        null
                    )
                }
            }
        }
    }

    private fun setupGoogleMap(infoMapViewState: InfoMapViewState) {
        // Requested again on every emission; the camera moves and one more marker is added each
        // time.
        binding.mapView.getMapAsync { googleMap ->
            googleMap.apply {
                val merchantLocation = LatLng(
                    infoMapViewState.location.first.toDouble(),
                    infoMapViewState.location.second.toDouble()
                )
                val latitude = infoMapViewState.location.first.toDouble()
                // Pixel width over density gives dp, and 256 is the dp width of the world at zoom
                // 0. At the equator, 360 dp gives 40075004 × 360 / 409600 ≈ 35222, whose base-2
                // log is about 15.1. At 60° latitude, cos halves this, giving about 14.1.
                val mapWidth = binding.mapView.width.toFloat()
                // Zoom level at which the map width spans 1600 metres at this latitude
                val zoomLevel = (Math.log(
                    40075004.0 * (mapWidth / resources.displayMetrics.density) *
                        Math.cos(latitude * Math.PI / 180.0) / (256 * 1600.0)
                ) / MapUtils.LOG_OF_2).toFloat()
                moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        merchantLocation,
                        zoomLevel
                    )
                )

                // The icon is chosen from the category alias and the root category alias, and is
                // decorated according to hasDeals.
                val merchantMarkerBitmap = CategoryIconBitmapDecorator(
                    requireContext(),
                    infoMapViewState.hasDeals,
                    true
                ).getDecoratedBitmap(
                    DefaultCategoryIcons.getDrawableResourceId(
                        infoMapViewState.categoryAlias,
                        infoMapViewState.categoryRootAlias
                    )
                )

                addMarker(
                    MarkerOptions()
                        .position(
                            LatLng(
                                infoMapViewState.location.first.toDouble(),
                                infoMapViewState.location.second.toDouble()
                            )
                        )
                        .icon(BitmapDescriptorFactory.fromBitmap(merchantMarkerBitmap))
                )
            }
        }
    }

    companion object {
        /**
         * The same key is written by newInstance and read when the view model is injected.
         */
        const val ARG_MERCHANT = "ARG_MERCHANT"

        /**
         * A tab of the merchant details pager for the given merchant.
         */
        fun newInstance(merchantId: String) = InfoFragment().apply {
            arguments = bundleOf(ARG_MERCHANT to merchantId)
        }
    }
}
