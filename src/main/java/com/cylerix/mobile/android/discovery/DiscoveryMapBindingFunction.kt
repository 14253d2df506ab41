/*
 * Turns the inflated discovery map layout into a FragmentDiscoveryMapBinding by looking up each
 * required child view by ID in a fixed order. Each lookup is nested inside the success branch of
 * the one before it, so the binding is built and returned only when every view exists. The first
 * missing view ends the chain: its else branch records that ID, and control falls through to one
 * throw that names the view's resource. The object holds no state, so the same instance can be
 * used for any root view.
 */
package com.cylerix.mobile.android.discovery

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView

import com.google.android.libraries.maps.MapView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.databinding.DiscoverAppBarBinding
import com.cylerix.mobile.android.databinding.FragmentDiscoveryMapBinding
import com.cylerix.mobile.android.views.CreatePasswordView
import com.cylerix.mobile.android.views.MerchantDetailsHeaderView
import com.cylerix.mobile.android.views.NoInternetView

/**
 * Binds a [FragmentDiscoveryMapBinding] to an inflated view, failing on the first missing view.
 */
object DiscoveryMapBindingFunction : Function1<View, FragmentDiscoveryMapBinding> {

    /**
     * The passed view must be the layout root itself, because each ID is searched within its
     * subtree and the root is later cast to CoordinatorLayout.
     */
    override fun invoke(p1: View): FragmentDiscoveryMapBinding {
        val rootView = p1
        // ID of the view that could not be found
        val id: Int

        // appBarLayout is checked first; if it is absent, none of the other lookups run and the
        // error names appBarLayout even when later views are missing too.
        val appBarLayout =
            rootView.findViewById<View?>(R.id.appBarLayout)

        if (appBarLayout != null) {
            // The app bar is fetched as a plain View and handed to its own binding, which becomes
            // the second constructor argument below.
            val discoverAppBarBinding = DiscoverAppBarBinding.bind(appBarLayout)


            // The root must be a CoordinatorLayout; otherwise this cast throws ClassCastException
            // rather than the NullPointerException used for missing views.
            val coordinatorLayout = rootView as CoordinatorLayout
            // From here the lookup order decides which ID gets reported: dealsAppBarLayout, then
            // dealsBottomSheet, dealsDragHandle and so on down to showListButton.
            val dealsAppBarLayout = rootView.findViewById<FrameLayout?>(R.id.dealsAppBarLayout)
            if (dealsAppBarLayout != null) {
                val dealsBottomSheet = rootView.findViewById<FrameLayout?>(R.id.dealsBottomSheet)
                if (dealsBottomSheet != null) {
                    val dealsDragHandle = rootView.findViewById<FrameLayout?>(R.id.dealsDragHandle)
                    if (dealsDragHandle != null) {
                        val dealsRecyclerView =
                            rootView.findViewById<RecyclerView?>(R.id.dealsRecyclerView)
                        if (dealsRecyclerView != null) {
                            val dealsToolbar = rootView.findViewById<Toolbar?>(R.id.dealsToolbar)
                            if (dealsToolbar != null) {
                                val detailsBottomSheet =
                                    rootView.findViewById<FrameLayout?>(R.id.detailsBottomSheet)
                                if (detailsBottomSheet != null) {
                                    val fabContainer =
                                        rootView.findViewById<LinearLayout?>(R.id.fabContainer)
                                    if (fabContainer != null) {
                                        val mapView = rootView.findViewById<MapView?>(R.id.mapView)
                                        if (mapView != null) {
                                            val merchantDetailsView =
                                                rootView.findViewById<MerchantDetailsHeaderView?>(
                                                    R.id.merchantDetailsView
                                                )
                                            if (merchantDetailsView != null) {
                                                val myLocationButton =
                                                    rootView.findViewById<FloatingActionButton?>(
                                                        R.id.myLocationButton
                                                    )
                                                if (myLocationButton != null) {
                                                    val noInternetView =
                                                        rootView.findViewById<NoInternetView?>(R.id.noInternetView)
                                                    if (noInternetView != null) {
                                                        val passwordPromptView =
                                                            rootView.findViewById<CreatePasswordView?>(
                                                                R.id.passwordPromptView
                                                            )
                                                        if (passwordPromptView != null) {
                                                            val showListButton =
                                                                rootView.findViewById<FloatingActionButton?>(
                                                                    R.id.showListButton
                                                                )
                                                            if (showListButton != null) {
                                                                // Reached only when all fourteen lookups succeeded.
                                                                // The root layout fills both the first and third
                                                                // slots, and the order must follow the binding's
                                                                // constructor: four slots take FrameLayout and two
                                                                // take FloatingActionButton, so a swap among them
                                                                // would still compile.
                                                                return FragmentDiscoveryMapBinding(
                                                                    coordinatorLayout,
                                                                    discoverAppBarBinding,
                                                                    coordinatorLayout,
                                                                    dealsAppBarLayout,
                                                                    dealsBottomSheet,
                                                                    dealsDragHandle,
                                                                    dealsRecyclerView,
                                                                    dealsToolbar,
                                                                    detailsBottomSheet,
                                                                    fabContainer,
                                                                    mapView,
                                                                    merchantDetailsView,
                                                                    myLocationButton,
                                                                    noInternetView,
                                                                    passwordPromptView,
                                                                    showListButton,
                                                                )
                                                            }
                                                            // Falling out of the if above means showListButton
                                                            // was null; like every other else branch, this
                                                            // assigns the val id exactly once on each path that
                                                            // does not return.
                                                            id = R.id.showListButton
                                                        } else {
                                                            id = R.id.passwordPromptView
                                                        }
                                                    } else {
                                                        id = R.id.noInternetView
                                                    }
                                                } else {
                                                    id = R.id.myLocationButton
                                                }
                                            } else {
                                                id = R.id.merchantDetailsView
                                            }
                                        } else {
                                            id = R.id.mapView
                                        }
                                    } else {
                                        id = R.id.fabContainer
                                    }
                                } else {
                                    id = R.id.detailsBottomSheet
                                }
                            } else {
                                id = R.id.dealsToolbar
                            }
                        } else {
                            id = R.id.dealsRecyclerView
                        }
                    } else {
                        id = R.id.dealsDragHandle
                    }
                } else {
                    id = R.id.dealsBottomSheet
                }
            } else {
                id = R.id.dealsAppBarLayout
            }
        } else {
            // Only the first failed lookup is recorded, so later missing views go unreported until
            // this one exists.
            id = R.id.appBarLayout
        }

        // getResourceName turns the numeric ID into its full resource name, so when the map is the
        // first missing view the message ends in id/mapView; the call throws
        // Resources.NotFoundException if the ID has no resource.
        throw NullPointerException(
            "Missing required view with ID: ${
                rootView.resources.getResourceName(id)
            }"
        )
    }
}
