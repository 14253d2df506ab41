/*
 * Hosts either a delivery or a pickup nested navigation graph in a child container and keeps the
 * toolbar and tab strip in step with whichever graph is shown. The navigation arguments decide the
 * layout. When both order types are available, two tabs are added, and selecting one swaps in the
 * matching NavHostFragment; otherwise the graph for the argument's order type is shown directly.
 * After each swap this fragment listens to the nested controller's destination changes, which
 * rebind the toolbar and hide the tabs on some screens. Back presses pop the nested back stack
 * first and reach the activity only when that stack is empty.
 */
package com.cylerix.android.olo.features.ordertype

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavController.OnDestinationChangedListener
import androidx.navigation.NavDestination
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener
import com.google.android.material.tabs.TabLayout.Tab
import com.cylerix.android.extensions.viewBinding
import com.cylerix.android.olo.databinding.FragmentOrderTypeSelectionBinding
import com.cylerix.mobile.android.R
import com.cylerix.mobile.domain.order.OrderType

class OrderTypeSelectionFragment : Fragment(R.layout.fragment_order_type_selection), OnDestinationChangedListener {

    private val binding by viewBinding(FragmentOrderTypeSelectionBinding::bind)
    val args: OrderTypeSelectionFragmentArgs by navArgs()

    var currentNestedNavController: NavController? = null

    /**
     * True only when both delivery and pickup are offered; it decides whether tabs are built,
     * shown and kept visible.
     */
    val hasTabs get() = args.deliveryAvailable && args.pickupAvailable

    /**
     * Created on first access and reused on every later tab switch, so the same host instance is
     * swapped back in.
     */
    private val deliveryHostFragment by lazy {
        NavHostFragment.create(R.navigation.delivery_details_nav)
    }
    private val pickupHostFragment by lazy {
        NavHostFragment.create(R.navigation.pickup_details_nav)
    }

    override fun onDestinationChanged(
        controller: NavController, destination: NavDestination, arguments: Bundle?
    ) {
        // Posting makes the rebinding run on a later main-thread pass instead of inside the
        // navigation listener callback.
        binding.toolbar.post {
            // The nested graphs' start screens navigate up through this fragment's own controller
            if (destination.id == R.id.deliveryDetails || destination.id == R.id.pickupDetails) {
                binding.toolbar.setupWithNavController(findNavController())
            } else {
                binding.toolbar.setupWithNavController(controller)
            }
            // Reapplied after every setupWithNavController call, because that call sets its own
            // navigation icon.
            binding.toolbar?.setNavigationIcon(R.drawable.ic_back_button)
        }

        // The tabs hide on the notes and address screens, and stay hidden whenever only one order
        // type exists.
        binding.tabsLayout.isGone = destination.id == R.id.deliveryNotes ||
                destination.id == R.id.pickupNotes ||
                destination.id == R.id.deliveryAddressView || !hasTabs
    }

    override fun onStart() {
        super.onStart()

        // Removing first keeps the listener from being registered twice when onStart runs again;
        // adding also delivers the current destination right away.
        currentNestedNavController?.removeOnDestinationChangedListener(this)
        currentNestedNavController?.addOnDestinationChangedListener(this)
    }

    override fun onStop() {
        super.onStop()

        // Stops toolbar and tab updates while the fragment is stopped; onStart registers the
        // listener again.
        currentNestedNavController?.removeOnDestinationChangedListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Uses the nested graph's controller in the child container, not this
                    // fragment's own controller.
                    val controller =
                        binding.fragmentContainerView.findNavController()
                    val result = controller.popBackStack()

                    // When the nested stack is empty, the callback disables itself so the
                    // activity's back handling passes to the next handler instead of looping back
                    // here. It stays disabled for the rest of this view's lifetime.
                    if (!result) {
                        isEnabled = false
                        requireActivity().onBackPressed()
                    }
                }
            })

        // Initial binding to the outer controller; it is replaced once the nested controller
        // reports a destination.
        binding.toolbar.setupWithNavController(findNavController())

        if (hasTabs) {
            // The listener is added before the tabs, so addTab with selected set to true fires
            // onTabSelected and shows the initial graph.
            binding.tabsLayout.addOnTabSelectedListener(
                object : OnTabSelectedListener {
                    override fun onTabSelected(tab: Tab) {
                        showFragmentForPosition(tab.position)
                    }

                    override fun onTabUnselected(tab: Tab) {
                    }

                    override fun onTabReselected(tab: Tab) {
                    }
                })
            val deliveryTab = binding.tabsLayout.newTab()
                .apply { setText(R.string.tab_delivery) }
            val deliverySelected = args.orderType == OrderType.DELIVERY
            binding.tabsLayout.addTab(deliveryTab, deliverySelected)

            val pickupTab = binding.tabsLayout.newTab()
                .apply { setText(R.string.tab_pickup) }
            val pickupSelected = args.orderType == OrderType.PICKUP
            binding.tabsLayout.addTab(pickupTab, pickupSelected)
        } else {
            // The enum ordinal is used as the position, so it must be 0 for the delivery graph or
            // 1 for the pickup graph; any other ordinal throws.
            showFragmentForPosition(args.orderType.ordinal)
        }

        binding.tabsLayout.isVisible = hasTabs
    }

    /**
     * Maps a position to a host, swaps it in synchronously, then moves the destination listener
     * from the old nested controller to the new one.
     */
    fun showFragmentForPosition(position: Int) {
        val fragment = when (position) {
            0 -> deliveryHostFragment
            1 -> pickupHostFragment
            else -> throw UnsupportedOperationException()
        }

        // commitNow finishes the replace before findNavController is called below, so the new
        // host's controller can be looked up.
        childFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.animator.fragment_fade_enter,
                R.animator.fragment_fade_exit,
                R.animator.fragment_fade_enter,
                R.animator.fragment_fade_exit
            )
            .replace(R.id.fragmentContainerView, fragment)
            .commitNow()

        // Detaching from the previous graph leaves only the shown graph driving the toolbar and
        // tabs.
        currentNestedNavController?.removeOnDestinationChangedListener(this)

        currentNestedNavController = fragment.findNavController()
        currentNestedNavController?.addOnDestinationChangedListener(this)
    }
}
