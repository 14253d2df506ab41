/*
 * Shows a customer's order history for one merchant as a list under a toolbar, with a switcher
 * between the list and an error view. Navigation arguments supply the merchant and customer IDs to
 * the view model. The view model's view state then decides which switcher view shows and what list
 * the adapter holds. The adapter and navigator are built lazily through lazyViewLifecycle.
 * onViewCreated wires, in turn, the toolbar, recycler, state observer, refresh button and item
 * click handlers.
 */
package com.cylerix.android.olo.features.order.history.list

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import com.cylerix.android.extensions.lazyViewLifecycle
import com.cylerix.android.extensions.viewBinding
import com.cylerix.android.olo.databinding.FragmentOrdersHistoryBinding
import com.cylerix.android.olo.features.order.history.list.adapter.OrderHistoryAdapter
import com.cylerix.android.olo.features.order.history.list.model.OrderHistoryViewState
import com.cylerix.android.olo.features.order.history.list.navigator.OrderHistoryListNavigatorImpl
import com.cylerix.android.olo.features.order.history.list.viewmodel.OrderHistoryListViewModel
import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.views.message.FragmentDialogMessagePresenter
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.OrderHistoryItemClickHandler

class OrderHistoryListFragment : Fragment(R.layout.fragment_orders_history) {

    val binding by viewBinding(FragmentOrdersHistoryBinding::bind)
    private val args: OrderHistoryListFragmentArgs by navArgs()
    /**
     * Koin parameters are matched by position, so merchantId then customerId must keep the order
     * the view model's definition expects.
     */
    internal val viewModel: OrderHistoryListViewModel by viewModel {
        parametersOf(
            args.merchantId,
            args.customerId
        )
    }

    val adapter by lazyViewLifecycle {
        OrderHistoryAdapter(
            currencyFormatter = get(),
            dateTimeFormatter = get()
        )
    }

    internal val navigator by lazyViewLifecycle {
        OrderHistoryListNavigatorImpl(
            navController = findNavController(),
            dialogMessagePresenter = FragmentDialogMessagePresenter(childFragmentManager)
        )
    }

    override fun onDestroyView() {
        // Runs before super so the recycler drops its adapter reference while the binding is still
        // in use.
        binding.orderHistoryRecycler.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.orderHistoryToolbar.apply {
            // Building the configuration from the graph makes only its start destination top
            // level, so the toolbar shows an up arrow everywhere else.
            setupWithNavController(
                /*navController=*/findNavController(),
                /*configuration=*/AppBarConfiguration(findNavController().graph)
            )
        }
        binding.orderHistoryRecycler.adapter = adapter
        // Observing with viewLifecycleOwner stops updates once the view is destroyed; any state
        // other than Error or Success leaves the switcher and list as they are.
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            if (viewState == OrderHistoryViewState.Error) {
                binding.contentErrorViewFlipper.showConnectionErrorView()
            } else if (viewState is OrderHistoryViewState.Success) {
                binding.contentErrorViewFlipper.showContentView()
                adapter.submitList(viewState.ordersHistoryList)
            }
        }

        binding.contentErrorViewFlipper.onRefreshButtonClick {
            // A new load reports back through the same viewState observer above.
            viewModel.loadData()
        }

        adapter.apply {
            // Reorder asks first (empty bag or replace its items), details opens the order, and
            // more shows or hides the rest of the order's items.
            onReorderClickListener = OrderHistoryItemClickHandler(0, this@OrderHistoryListFragment)
            onViewDetailsClickListener = OrderHistoryItemClickHandler(1, this@OrderHistoryListFragment)
            onMoreClickListener = OrderHistoryItemClickHandler(2, this@OrderHistoryListFragment)
        }
    }
}
