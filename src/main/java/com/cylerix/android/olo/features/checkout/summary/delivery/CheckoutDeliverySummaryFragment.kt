/*
 * Shows the delivery checkout summary and sends the user's taps onward from it. Three view models
 * feed it: the parent's shared summary view model, an activity-scoped note view model and a tip
 * view model scoped to the navigation graph. Each LiveData observer redraws its own part of the
 * layout. Tip values move in a loop: suggested percentages go from the summary view model into the
 * tip view model, and the tip it picks comes back as the summary's selected amount and continue
 * button text. Every clickable row gets a listener built from an integer code and this fragment.
 */
package com.cylerix.android.olo.features.checkout.summary.delivery

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.cylerix.android.extensions.findRootNavigationController
import com.cylerix.android.extensions.lazyViewLifecycle
import com.cylerix.android.extensions.requireParentFragmentOf
import com.cylerix.android.extensions.setProgressVisible
import com.cylerix.android.extensions.setViewAndChildrenEnabled
import com.cylerix.android.extensions.viewBinding
import com.cylerix.android.olo.R
import com.cylerix.android.olo.databinding.FragmentCheckoutDeliverySummaryBinding
import com.cylerix.android.olo.features.checkout.summary.CheckoutSummaryFragment
import com.cylerix.android.olo.features.checkout.summary.delivery.navigator.CheckoutDeliverySummaryNavigator
import com.cylerix.android.olo.features.checkout.summary.delivery.navigator.CheckoutDeliverySummaryNavigatorImpl
import com.cylerix.android.olo.features.checkout.summary.tip.TipDetailsViewModel
import com.cylerix.android.olo.features.ordertype.delivery.note.DeliveryNoteViewModel
import com.cylerix.android.util.text.TextContainer
import com.cylerix.android.util.text.toText
import com.cylerix.mobile.android.views.message.FragmentDialogMessagePresenter
import com.cylerix.mobile.android.views.message.SnackbarMessagePresenter
import com.cylerix.mobile.domain.payment.PaymentMethod
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.koin.getViewModel
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent
import java.math.BigDecimal
import unnamed.CheckoutDeliverySummaryClickListener

class CheckoutDeliverySummaryFragment : Fragment(R.layout.fragment_checkout_delivery_summary) {

    private val binding by viewBinding(FragmentCheckoutDeliverySummaryBinding::bind)

    // Shared with the enclosing CheckoutSummaryFragment
    val viewModel: CheckoutDeliverySummaryViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // LazyThreadSafetyMode.NONE skips locking, so this must first be read from one thread
        // only, which is the main thread in onViewCreated. It throws if no CheckoutSummaryFragment
        // is found above this fragment.
        requireParentFragmentOf(CheckoutSummaryFragment::class.java)
            .getViewModel<CheckoutDeliverySummaryViewModel>()
    }

    internal val noteViewModel: DeliveryNoteViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // Because it is scoped to the activity, the note outlives this fragment and is the same
        // instance for any fragment that asks the activity for it.
        requireActivity().getViewModel<DeliveryNoteViewModel>()
    }

    // Scoped to the current navigation graph
    private val tipDetailsViewModel: TipDetailsViewModel by lazy {
        val navController = findNavController()
        // The current graph's id selects the store, so this tip view model lasts as long as that
        // graph is on the back stack. That makes it shared with any screen in the graph that uses
        // the same owner.
        val owner = navController.getViewModelStoreOwner(navController.graph.id)
        KoinJavaComponent.getKoin().getViewModel(
            owner = { ViewModelOwner.from(owner) },
            clazz = TipDetailsViewModel::class,
            qualifier = null
        ) {
            // The lambda is passed rather than the value, so the tip view model reads the current
            // subtotal each time it needs it. It gets zero until the first viewState is set.
            parametersOf({ viewModel.viewState.value?.postDiscountSubtotal ?: BigDecimal.ZERO })
        }
    }

    internal val navigator: CheckoutDeliverySummaryNavigator by lazyViewLifecycle {
        // Combines this fragment's nav controller, the root nav controller, the child fragment
        // manager, a dialog presenter on the parent's fragment manager and the fragment itself.
        CheckoutDeliverySummaryNavigatorImpl(
            findNavController(),
            findRootNavigationController(),
            childFragmentManager,
            FragmentDialogMessagePresenter(parentFragmentManager),
            this
        )
    }

    /**
     * requireView() throws when there is no view, so the first read must happen while the view
     * exists.
     */
    internal val messagePresenter by lazyViewLifecycle { SnackbarMessagePresenter(requireView()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            viewModel.viewState.observe(viewLifecycleOwner) {
                merchantMessageView.isVisible = it.merchantMessage.isNotBlank()
                merchantMessageView.text = it.merchantMessage
                // When viewInteractive is false, every child of the layout is disabled and the
                // continue button shows progress with its label. When it is true, both are
                // reversed.
                layoutContainer.setViewAndChildrenEnabled(it.viewInteractive)
                bottomLayout.continueButton.setProgressVisible(
                    !it.viewInteractive,
                    it.continueButtonText.toText(requireContext())
                )
                deliveryAddressView.setPrimaryText(it.addressTagText)
                deliveryAddressView.secondaryText = it.deliveryAddress.toText(requireContext())
                // The row is hidden only when the text is exactly TextContainer.Empty.
                deliveryMethodView.isVisible = it.deliveryMethodText != TextContainer.Empty
                deliveryMethodView.setSecondaryText(it.deliveryMethodText)
                contactView.secondaryText = it.contactInfo.toText(requireContext())
                paymentView.apply {
                    setPrimaryText(it.paymentState.titleText)
                    setPaymentEntries(it.paymentState.entries)
                    setIconDrawable(resources.getDrawable(it.paymentState.icon, null))
                }
                // For example, asapOnly true keeps the time row from taking taps, so its listener
                // does nothing.
                deliveryTimeView.isClickable = !it.asapOnly
                deliveryTimeView.secondaryText = it.orderTimeEstimation
            }

            viewModel.tipViewState.observe(viewLifecycleOwner) {
                bottomLayout.tipView.isVisible = it.tipSelectionVisible
                bottomLayout.tipView.setTipButtons(it.suggestedTipPercentages)
                // The defaults are passed again on each emission, not only the first.
                tipDetailsViewModel.onDefaultPercentageValuesLoaded(
                    it.suggestedTipPercentages,
                    it.defaultTipPercentage
                )
            }

            noteViewModel.viewState.observe(viewLifecycleOwner) {
                // A blank or whitespace-only note shows the placeholder string in its place.
                noteView.secondaryText = it.note.ifBlank { getString(R.string.add_order_note) }
            }

            tipDetailsViewModel.viewState.observe(viewLifecycleOwner) {
                bottomLayout.tipView.setTipText(it.displayTipValue)
                bottomLayout.tipView.selectTipWithIndex(it.selectedPercentageIndex)
                // Say the tip view model picks 3.00 but the order is paid in cash: the amount
                // stored becomes 0. The copied viewState then sets a new continue button text and
                // fires the viewState observer above once more.
                var tipValue = it.selectedTipAmount
                // Cash payments carry no tip
                if (viewModel.orderInfo.paymentMethod is PaymentMethod.Cash) {
                    tipValue = BigDecimal.ZERO
                }
                viewModel.selectedTipAmount = tipValue
                viewModel._viewState.value = viewModel.viewState.value?.copy(
                    continueButtonText = viewModel.getContinueButtonText()
                )
            }

            // Each row's listener takes its own integer code, which is how one listener type tells
            // the rows apart.
            deliveryAddressView.setOnClickListener(CheckoutDeliverySummaryClickListener(1, this@CheckoutDeliverySummaryFragment))
            deliveryTimeView.setOnClickListener(CheckoutDeliverySummaryClickListener(2, this@CheckoutDeliverySummaryFragment))
            // This runs before any LiveData delivery, because observers only fire once the view
            // lifecycle is started. So the row starts unclickable until the first state sets it
            // from asapOnly.
            deliveryTimeView.isClickable = false
            deliveryMethodView.setOnClickListener(CheckoutDeliverySummaryClickListener(3, this@CheckoutDeliverySummaryFragment))
            noteView.setOnClickListener(CheckoutDeliverySummaryClickListener(4, this@CheckoutDeliverySummaryFragment))
            contactView.setOnClickListener(CheckoutDeliverySummaryClickListener(5, this@CheckoutDeliverySummaryFragment))
            paymentView.setOnClickListener(CheckoutDeliverySummaryClickListener(6, this@CheckoutDeliverySummaryFragment))
            bottomLayout.tipView.setOnTipPercentageSelectedListener {
                tipDetailsViewModel.onTipPercentageSelected(it)
            }
            bottomLayout.tipView.setOnCustomTipSelectedListener {
                // The custom selection is recorded before navigation, so the tip details screen
                // opens with it already set on the shared tip view model.
                tipDetailsViewModel.onCustomTipSelected()
                navigator.goToTipDetails()
            }
            // Opens the total summary with the selected tip
            bottomLayout.totalSummaryLabelValue.setOnClickListener(CheckoutDeliverySummaryClickListener(7, this@CheckoutDeliverySummaryFragment))
            // The continue button uses code 0, separate from the row codes 1 to 7.
            bottomLayout.continueButton.setOnClickListener(CheckoutDeliverySummaryClickListener(0, this@CheckoutDeliverySummaryFragment))
        }
    }
}
