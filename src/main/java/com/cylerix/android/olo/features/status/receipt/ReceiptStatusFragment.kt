/*
 * Shows a completed order's receipt: its item list, its total and a menu action to resend the
 * receipt. Receipt data comes from a view model shared with the parent fragment and keyed by the
 * order id argument. When the view is created, the fragment asks for loading and observes the view
 * state. Each state update refills the list, enables or disables the resend item and formats the
 * total. The menu action and a tap on the total both navigate with bundles built from view-model
 * data.
 */
package com.cylerix.android.olo.features.status.receipt

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.cylerix.android.extensions.viewBinding
import com.cylerix.android.olo.databinding.FragmentReceiptStatusBinding
import com.cylerix.android.extensions.findRootNavigationController
import com.cylerix.android.extensions.lazyViewLifecycle
import com.cylerix.android.olo.features.common.adapter.OrderItemAdapter
import com.cylerix.android.olo.features.status.OrderStatusNavigator
import com.cylerix.android.util.currencyFormatter.CurrencyFormatter
import com.cylerix.mobile.android.R
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class ReceiptStatusFragment : Fragment(R.layout.fragment_receipt_status) {

    // Shared with the parent fragment
    private val viewModel: ReceiptStatusViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // Resolved from the parent's store, so both fragments get one instance; the order id is
        // null if the argument is missing.
        requireParentFragment().getViewModel<ReceiptStatusViewModel>(parameters = {
            parametersOf(
                arguments?.getString(ORDER_ID_ARG_KEY)
            )
        })
    }
    private val binding: FragmentReceiptStatusBinding by viewBinding(FragmentReceiptStatusBinding::bind)
    private val receiptAdapter by lazy { OrderItemAdapter(get()) }
    private val currencyFormatter: CurrencyFormatter by lazy(LazyThreadSafetyMode.NONE) { get() }
    /**
     * Built on first use from the activity and the local and root navigation controllers.
     */
    private val navigator: OrderStatusNavigator by lazyViewLifecycle {
        OrderStatusNavigator(requireActivity(), findNavController(), findRootNavigationController())
    }
    /**
     * Stays null until the menu is created, so the observer uses a safe call and skips the item if
     * state arrives first.
     */
    private var resentReceiptMenuItem: MenuItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is never called and the resend item never appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.receipt, menu)
        resentReceiptMenuItem = menu.findItem(R.id.resendReceipt)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter field outlives the view; detaching it stops the adapter from holding on to
        // the destroyed RecyclerView.
        binding.receiptRecyclerView.adapter = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returns true to consume the resend action; other items go to the default handling.
        return if (item.itemId == R.id.resendReceipt) {
            with(viewModel) {
                val bundle = Bundle()
                bundle.putString("email", orderInfo.customerContactInfo.email)
                // The completed order is no longer the current one, so the resend screen is told which order it is.
                bundle.putString("merchantId", orderInfo.order.merchantId)
                bundle.putString("orderId", orderId)
                // Navigates with the local controller, while the total summary uses the root
                // controller.
                this@ReceiptStatusFragment.navigator.navController.navigate(R.id.goToResendReceipt, bundle, null)
            }
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, including a return from the back stack, so data reloads
        // each time.
        viewModel.onLoadDataRequested()
        binding.apply {
            // Adapter
            receiptRecyclerView.adapter = receiptAdapter
            // Observers
            viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
                receiptAdapter.submitList(viewState.bagReceiptItems)
                resentReceiptMenuItem?.isEnabled = viewState.resendReceiptButtonEnabled
                // A null total leaves the previously shown text unchanged.
                viewState.total?.let {
                    totalSummaryValue.text = currencyFormatter.format(it)
                }
            }
            // Click listener
            totalSummaryLabelValue.setOnClickListener {
                val bundle = Bundle()
                bundle.putString("historicalOrderId", viewModel.orderId)
                // Puts the tip key in the bundle with a null value instead of leaving it out.
                bundle.putString("tipAmount", null)
                navigator.rootNavController.navigate(R.id.goToTotalSummary, bundle, null)
            }
        }
    }

    companion object {
        /**
         * Read when the shared view model is created, to pass the order id.
         */
        const val ORDER_ID_ARG_KEY: String = "orderId"
    }
}
