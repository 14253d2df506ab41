/*
 * Shows the status screen for one order, with a toolbar, a row of tabs and one child fragment for
 * the chosen tab. The tab state lives in the view model. A user's tab pick is written back into
 * `_tabViewState`, and two observers react to it. One rebuilds the tab row only when the tab list
 * changes. The other swaps the child fragment only when the selection changes. The merchant
 * profile container and the loyalty button follow their own separate live data.
 */
package com.cylerix.android.olo.features.status

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController

import com.google.android.material.tabs.TabLayout
import com.cylerix.android.extensions.viewBinding
import com.cylerix.android.olo.databinding.FragmentOrderStatusBinding
import com.cylerix.android.olo.features.loyalty.LoyaltyMainViewModel
import com.cylerix.android.olo.features.status.delivery.DeliveryStatusFragment
import com.cylerix.android.olo.features.status.pickup.PickupStatusFragment
import com.cylerix.android.olo.features.status.receipt.ReceiptStatusFragment
import com.cylerix.android.olo.features.status.rewards.RewardsStatusFragment
import com.cylerix.mobile.android.R

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.OrderStatusClickHandler
import com.cylerix.android.extensions.findRootNavigationController

class OrderStatusFragment : Fragment(R.layout.fragment_order_status) {
    private val binding by viewBinding(FragmentOrderStatusBinding::bind)
    private val args by navArgs<OrderStatusFragmentArgs>()
    /**
     * The order id from the navigation arguments is passed to the view model through Koin, so the
     * arguments must be present when the view model is first used.
     */
    internal val viewModel by viewModel<OrderStatusViewModel> { parametersOf(args.orderId) }
    private val loyaltyViewModel by viewModel<LoyaltyMainViewModel>()
    /**
     * Lazy, so the activity and both nav controllers are only looked up on first use, once the
     * fragment is attached.
     */
    internal val navigator by lazy {
        OrderStatusNavigator(requireActivity(), findNavController(), findRootNavigationController())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as AppCompatActivity).setSupportActionBar(toolbar)

        // Marking `orderStatus` as a top-level destination means the toolbar shows no Up arrow on
        // this screen.
        toolbar.setupWithNavController(
            findNavController(),
            AppBarConfiguration(topLevelDestinationIds = setOf(R.id.orderStatus))
        )

        tabsLayout.addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Tabs whose tag is not an `OrderStatusTab` are ignored.
                    val selectedTab = tab.tag as? OrderStatusTab
                    if (selectedTab != null) {
                        // Keep the current tab list and only change the selection
                        viewModel._tabViewState.value = viewModel._tabViewState.value?.let {
                            // If the view state is still null, it stays null, so a selection made
                            // before any state arrives is dropped.
                            OrderStatusTabViewState(it.tabs, selectedTab)
                        }
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab) { }
                override fun onTabUnselected(tab: TabLayout.Tab) { }
            }
        )

        // The list is compared with equals, so a change only in selection does not rebuild the
        // tabs. For example, if the tabs stay [PICKUP, RECEIPT] and the selection moves from
        // PICKUP to RECEIPT, only the selection observer below fires.
        viewModel.tabViewState.map { it.tabs }.distinctUntilChanged().observe(viewLifecycleOwner) { tabs ->
            binding.tabsLayout.removeAllTabs()

            // Only the current selection (or the first tab if it is not in the list) is selected,
            // and selecting it fires onTabSelected, which writes that tab back as the selection.
            val selected = viewModel.tabViewState.value?.selectedTab?.takeIf { it in tabs } ?: tabs.firstOrNull()
            tabs.forEach { tab ->
                binding.tabsLayout.addTab(
                    binding.tabsLayout.newTab().setText(tab.name).apply {
                        // The tag carries the enum value so the selection listener can map a tab
                        // back to its `OrderStatusTab`.
                        this.tag = tab
                    },
                    tab == selected
                )
            }
        }

        // Each distinct selection creates a new child fragment, so a tab's fragment state is not
        // kept when switching away and back.
        viewModel.tabViewState.map { it.selectedTab }.distinctUntilChanged().observe(viewLifecycleOwner) { tab ->
            childFragmentManager.commit {
                // The same fade is used for the forward change and for popping back.
                setCustomAnimations(
                    R.animator.fragment_fade_enter,
                    R.animator.fragment_fade_exit,
                    R.animator.fragment_fade_enter,
                    R.animator.fragment_fade_exit
                )
                replace(
                    R.id.fragmentContainerView,
                    when (tab) {
                        OrderStatusTab.PICKUP -> PickupStatusFragment()
                        OrderStatusTab.DELIVERY -> DeliveryStatusFragment()
                        OrderStatusTab.REWARDS -> RewardsStatusFragment()
                        // Only the receipt fragment is given the order id, under the key
                        // `orderId`.
                        OrderStatusTab.RECEIPT -> ReceiptStatusFragment().apply { arguments = bundleOf("orderId" to args.orderId) }
                    }

                )
            }
        }

        viewModel.goToMerchantVisibilityViewState.observe(viewLifecycleOwner) {
            binding.merchantProfileContainer.isVisible = it
        }

        loyaltyViewModel.viewState.observe(viewLifecycleOwner) { state ->
            binding.loyaltyButton.isVisible = state.loyaltyEnabled
            // The spots are set even while the button is hidden, so they are already current when
            // it becomes visible.
            binding.loyaltyButton.setSpots(state.spots)
        }

        // Opens the merchant's profile in the consumer app
        goToMerchantProfileButton.setOnClickListener(OrderStatusClickHandler(0, this@OrderStatusFragment))

        loyaltyButton.setOnClickListener(OrderStatusClickHandler(1, this@OrderStatusFragment))
    }
}
