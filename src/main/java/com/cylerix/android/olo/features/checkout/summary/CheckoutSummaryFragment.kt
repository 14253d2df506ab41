/*
 * Hosts the checkout details flow inside one of two nested NavHostFragments, one for delivery and
 * one for pickup, and keeps the toolbar, app bar and tabs in step with whichever nested
 * destination is showing. When both order types are available, tab selection drives
 * showFragmentForPosition; otherwise the order type picks the host once. Each swap replaces the
 * child fragment tagged "details", makes it the primary navigation fragment and moves this
 * fragment's destination listener onto that host's NavController. onStart and onStop re-attach and
 * detach that listener, and a back callback pops the nested stack before handing back to the
 * activity.
 */
package com.cylerix.android.olo.features.checkout.summary

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.commitNow
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.tabs.TabLayout
import com.cylerix.android.extensions.viewBinding
import com.cylerix.android.olo.databinding.FragmentCheckoutSummaryBinding
import com.cylerix.android.extensions.findRootNavigationController
import com.cylerix.android.extensions.lazyViewLifecycle
import com.cylerix.android.olo.features.ordertype.delivery.DeliveryDetailsFragmentArgs
import com.cylerix.android.olo.features.ordertype.pickup.PickupDetailsFragmentArgs
import com.cylerix.mobile.android.R
import com.cylerix.mobile.domain.order.OrderType

class CheckoutSummaryFragment : Fragment(R.layout.fragment_checkout_summary),
    NavController.OnDestinationChangedListener {

    private val binding by viewBinding(FragmentCheckoutSummaryBinding::bind)
    private val args by navArgs<CheckoutSummaryFragmentArgs>()
    private var currentNestedNavController: NavController? = null

    /**
     * Tabs are shown only when both order types can be chosen; with delivery available and pickup
     * not, this is false and the host is picked from the order type alone.
     */
    private val hasTabs: Boolean
        get() = args.deliveryAvailable && args.pickupAvailable

    /**
     * Start arguments for the delivery graph: isUserAtCheckout is always true, and showSummary is
     * true only when the incoming order type is DELIVERY.
     */
    private val deliveryHostFragment by lazyViewLifecycle {
        val deliveryDetailsFragmentArgs = DeliveryDetailsFragmentArgs(
            true,
            args.orderType == OrderType.DELIVERY
        )
        NavHostFragment.create(
            R.navigation.delivery_details_nav,
            Bundle().apply {
                putBoolean("isUserAtCheckout", deliveryDetailsFragmentArgs.isUserAtCheckout)
                putBoolean("showSummary", deliveryDetailsFragmentArgs.showSummary)
            }
        )
    }

    /**
     * Same as the delivery host, but showSummary is true only for PICKUP orders.
     */
    private val pickupHostFragment by lazyViewLifecycle {
        val pickupDetailsFragmentArgs = PickupDetailsFragmentArgs(
            true,
            args.orderType == OrderType.PICKUP
        )
        NavHostFragment.create(
            R.navigation.pickup_details_nav,
            Bundle().apply {
                putBoolean("isUserAtCheckout", pickupDetailsFragmentArgs.isUserAtCheckout)
                putBoolean("showSummary", pickupDetailsFragmentArgs.showSummary)
            }
        )
    }

    /**
     * Position 0 maps to the delivery host and 1 to the pickup host, matching the order the tabs
     * are added in; any other position throws.
     */
    private fun showFragmentForPosition(position: Int) {
        val selectedFragment = when (position) {
            0 -> deliveryHostFragment
            1 -> pickupHostFragment
            else -> throw UnsupportedOperationException()
        }

        // commitNow runs the swap at once, so the new host is attached before
        // updateDestinationListener looks up its NavController.
        childFragmentManager.commitNow {
            replace(R.id.fragmentContainerView, selectedFragment, "details")
            setCustomAnimations(
                R.animator.fragment_fade_enter,
                R.animator.fragment_fade_exit,
                R.animator.fragment_fade_enter,
                R.animator.fragment_fade_exit
            )
            setPrimaryNavigationFragment(selectedFragment)
        }

        // Runs after the commit, so the listener always follows the host that is now on screen.
        updateDestinationListener(selectedFragment)
    }

    /**
     * Removing from the old controller first means this fragment listens to only one nested
     * controller at a time and is never registered twice.
     */
    private fun updateDestinationListener(fragment: Fragment) {
        currentNestedNavController?.removeOnDestinationChangedListener(this)
        currentNestedNavController = fragment.findNavController()
        currentNestedNavController?.addOnDestinationChangedListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Resolves the controller of the host now in the container, so back pops
                    // within the selected delivery or pickup flow.
                    val controller = binding.fragmentContainerView.findNavController()
                    if (!controller.popBackStack()) {
                        // Disabling this callback before forwarding stops the activity's dispatch
                        // from calling it again, so the press reaches the next handler.
                        isEnabled = false
                        requireActivity().onBackPressed()
                    }
                }
            })

        if (hasTabs) {
            // The listener is registered before the tabs are added, so the tab added with selected
            // set to true fires onTabSelected and shows its host.
            binding.tabsLayout.addOnTabSelectedListener(object :
                TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    showFragmentForPosition(tab.position)
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                }
            })

            binding.tabsLayout.apply {
                addTab(newTab().setText(R.string.tab_delivery), args.orderType == OrderType.DELIVERY)
                addTab(newTab().setText(R.string.tab_pickup), args.orderType == OrderType.PICKUP)
            }
        } else {
            // The enum ordinal is used as the tab position, so only ordinals 0 and 1 resolve to a
            // host.
            showFragmentForPosition(args.orderType.ordinal)
        }

        binding.tabsLayout.isVisible = hasTabs
    }

    override fun onStart() {
        super.onStart()
        // Re-attaches the listener to whichever host is current when the fragment becomes visible
        // again, pairing with the removal in onStop.
        childFragmentManager.findFragmentByTag("details")?.let {
            updateDestinationListener(it)
        }
    }

    override fun onStop() {
        super.onStop()
        currentNestedNavController?.removeOnDestinationChangedListener(this)
    }

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        with(binding) {
            // The summary screens navigate in the root graph, all others in the nested one.
            toolbar.post {
                when (destination.id) {
                    R.id.checkoutDeliverySummary, R.id.checkoutPickupSummary -> {
                        toolbar.setupWithNavController(findRootNavigationController())
                    }
                    else -> toolbar.setupWithNavController(controller)
                }

                toolbar.setNavigationIcon(R.drawable.ic_back_button)
            }

            // The app bar is hidden on the payment, tip and total destinations and shown on every
            // other one.
            appBarLayout.isVisible = listOf(
                R.id.paymentDetails,
                R.id.tipDetails,
                R.id.totalSummary,
            ).contains(destination.id).not()

            // These destinations hide the tabs even when both order types exist; elsewhere the
            // tabs return only if hasTabs is true.
            when (destination.id) {
                R.id.contactDetails,
                R.id.deliveryMethod,
                R.id.deliveryNotes,
                R.id.pickupNotes,
                R.id.paymentDetails -> tabsLayout.isVisible = false
                else -> {
                    tabsLayout.isVisible = hasTabs
                }
            }
        }
    }
}
