/*
 * Shows the details of one past order. The order id from the navigation arguments seeds the view
 * model, and each view state it emits sets the toolbar title, fills one list built from three
 * adapters, and switches the email-receipt button between a spinner and its label. The
 * email-receipt and reorder buttons share one listener type, told apart by an integer and given
 * this fragment.
 */
package com.cylerix.android.olo.features.order.history.details

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.ConcatAdapter
import com.github.razir.progressbutton.bindProgressButton
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import com.cylerix.android.extensions.lazyViewLifecycle
import com.cylerix.android.extensions.viewBinding
import com.cylerix.android.olo.databinding.FragmentOrderHistoryDetailsBinding
import com.cylerix.android.olo.features.common.adapter.OrderItemAdapter
import com.cylerix.android.olo.features.common.adapter.OrderPriceAdapter
import com.cylerix.android.olo.features.order.history.details.adapter.OrderInfoAdapter
import com.cylerix.android.olo.features.order.history.details.navigator.OrderHistoryDetailsNavigatorImpl
import com.cylerix.android.olo.features.order.history.details.viewmodel.OrderHistoryDetailsViewModel
import com.cylerix.android.util.text.toText
import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.views.message.FragmentDialogMessagePresenter
import com.cylerix.mobile.android.views.message.ToastMessagePresenter
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.OrderHistoryDetailsClickListener

internal class OrderHistoryDetailsFragment : Fragment(R.layout.fragment_order_history_details) {

    private val binding by viewBinding(FragmentOrderHistoryDetailsBinding::bind)
    private val args: OrderHistoryDetailsFragmentArgs by navArgs()

    /**
     * The item and price adapters are fields that outlive each view, while the info adapter takes
     * the view lifecycle owner and is built lazily through lazyViewLifecycle.
     */
    private val orderItemAdapter = OrderItemAdapter(get())
    private val orderInformationAdapter: OrderInfoAdapter by lazyViewLifecycle {
        OrderInfoAdapter(viewLifecycleOwner, get())
    }
    private val orderPriceAdapter = OrderPriceAdapter(get())
    /**
     * The view model's dependencies are resolved by Koin, with the order id from the navigation
     * arguments passed as its parameter.
     */
    internal val viewModel: OrderHistoryDetailsViewModel by viewModel {
        parametersOf(args.orderId)
    }
    /**
     * These members are internal, so code elsewhere in the module can reach the presenter, the
     * navigator and the view model.
     */
    internal val messagePresenter: ToastMessagePresenter by lazyViewLifecycle { ToastMessagePresenter(requireContext()) }
    internal val navigator: OrderHistoryDetailsNavigatorImpl by lazyViewLifecycle {
        OrderHistoryDetailsNavigatorImpl(findNavController(), FragmentDialogMessagePresenter(childFragmentManager))
    }

    override fun onDestroyView() {
        // Detaching the adapter stops the RecyclerView and its adapters from holding each other
        // after the view is gone, since two of the adapters live on with the fragment.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The progress-button library must be bound to the view lifecycle before showProgress or
        // hideProgress is called on the button.
        viewLifecycleOwner.bindProgressButton(binding.orderHistoryDetailsEmailReceipt)
        // Building AppBarConfiguration from the whole graph treats only its start destination as
        // top level, so this screen gets an up arrow.
        binding.orderHistoryDetailsToolbar.setupWithNavController(findNavController(), AppBarConfiguration(findNavController().graph))
        // ConcatAdapter stacks the three sections in argument order: order items first, then order
        // info, then prices.
        binding.recyclerView.adapter = ConcatAdapter(orderItemAdapter, orderInformationAdapter, orderPriceAdapter)

        // Each emission replaces all three lists, so every section always shows the same snapshot.
        viewModel.viewState.observe(viewLifecycleOwner, Observer { state ->
            binding.orderHistoryDetailsToolbar.title = state.title.toText(requireContext())
            orderItemAdapter.submitList(state.orderItems)
            orderInformationAdapter.submitList(state.orderInfo)
            orderPriceAdapter.submitList(state.priceList)

            if (state.isResendEmailInProgress) {
                binding.orderHistoryDetailsEmailReceipt.showProgress()
            } else {
                // Hiding the progress puts back the email_receipt text that showProgress replaced.
                binding.orderHistoryDetailsEmailReceipt.hideProgress(R.string.email_receipt)
            }
        })

        binding.orderHistoryDetailsEmailReceipt.setOnClickListener(OrderHistoryDetailsClickListener(0, this))

        binding.orderHistoryDetailsReorder.setOnClickListener(OrderHistoryDetailsClickListener(1, this))
    }
}
