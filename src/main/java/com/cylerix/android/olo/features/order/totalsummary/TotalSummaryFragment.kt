/*
 * Shows an order's price breakdown in a list and lets the user remove reward discounts from it.
 * The navigation arguments set up both the list adapter and the summary view model, and each new
 * view state replaces the adapter's list. Removing a reward is reported to the summary view model,
 * and then the current tip choice is applied again on a tip view model shared through the
 * navigation graph.
 */
package com.cylerix.android.olo.features.order.totalsummary

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.cylerix.android.extensions.viewBinding
import com.cylerix.android.extensions.lazyViewLifecycle
import com.cylerix.android.olo.databinding.FragmentTotalSummaryBinding
import com.cylerix.android.olo.features.checkout.summary.tip.TipDetailsViewModel
import com.cylerix.android.olo.features.common.adapter.OrderPriceAdapter
import com.cylerix.android.olo.features.order.totalsummary.navigator.TotalSummaryNavigatorImpl
import com.cylerix.android.olo.features.order.totalsummary.viewmodel.TotalSummaryViewModel
import com.cylerix.android.util.currencyFormatter.CurrencyFormatter
import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.views.message.ToastMessagePresenter
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.koin.getViewModel
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent

class TotalSummaryFragment : Fragment(R.layout.fragment_total_summary) {

    private val binding by viewBinding(FragmentTotalSummaryBinding::bind)
    private val args: TotalSummaryFragmentArgs by navArgs()

    /**
     * The second argument is true only when no historicalOrderId was passed. The adapter is built
     * once per fragment, so it outlives any view that is recreated.
     */
    private val orderSummaryAdapter by lazy {
        OrderPriceAdapter(
            get<CurrencyFormatter>(),
            args.historicalOrderId == null
        )
    }

    private val toastMessagePresenter by lazy { ToastMessagePresenter(requireContext()) }

    // Scoped to the navigation graph so it is shared with the tip screen
    private val tipsViewModel by lazy {
        val navController = findNavController()
        val tipsSummaryNavGraphId = navController.graph.id
        // The owner lambda looks up the ViewModelStoreOwner of the current graph's back stack
        // entry, so this instance lives until that graph is popped, not just as long as this
        // fragment.
        KoinJavaComponent.getKoin().getViewModel(
            owner = { ViewModelOwner.from(navController.getViewModelStoreOwner(tipsSummaryNavGraphId)) },
            clazz = TipDetailsViewModel::class
        )
    }

    /**
     * The order id and tip amount are fixed when the view model is built. NONE skips locking,
     * since here the view model is only reached from main-thread callbacks.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<TotalSummaryViewModel>(
            parameters = { parametersOf(args.historicalOrderId, args.tipAmount) }
        )
    }

    private val navigator by lazyViewLifecycle {
        TotalSummaryNavigatorImpl(findNavController())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A RecyclerView registers as an observer on its adapter, so detaching the adapter lets
        // the old view be released.
        binding.summaryRecyclerView.adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.summaryRecyclerView.apply {
            adapter = orderSummaryAdapter
        }

        binding.toolbar.setNavigationOnClickListener {
            navigator.navController.popBackStack()
        }

        orderSummaryAdapter.onRemoveClicked = { rewardId ->
            viewModel.onRewardDiscountRemoved(
                rewardId = rewardId,
                messagePresenter = toastMessagePresenter
            )
            tipsViewModel.viewState.value?.let { state ->
                if (state.selectedPercentageIndex != state.suggestedTipPercentages.size) {
                    tipsViewModel.onTipPercentageSelected(state.selectedPercentageIndex)
                }
            }
        }

        viewModel.viewState.observe(viewLifecycleOwner) {
            orderSummaryAdapter.submitList(it.priceList)
        }
    }
}
