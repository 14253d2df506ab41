/*
 * Renders the pickup checkout summary from several view models and sends user taps back to them.
 * The summary view model is looked up through the parent summary fragment and drives most of the
 * widgets. The pickup note view model is scoped to the activity, and the tip view model is scoped
 * to the navigation graph and given a subtotal provider it calls on demand. Each tip change stores
 * the chosen amount in the summary view model and rebuilds its continue button text. Row taps
 * share one listener class, told apart by an integer index passed along with this fragment.
 */
package com.cylerix.android.olo.features.checkout.summary.pickup

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.cylerix.android.extensions.viewBinding
import com.cylerix.android.olo.databinding.FragmentCheckoutPickupSummaryBinding
import com.cylerix.android.olo.extensions.activityViewModel
import com.cylerix.android.extensions.findRootNavigationController
import com.cylerix.android.extensions.getColorFromAttr
import com.cylerix.android.extensions.lazyViewLifecycle
import com.cylerix.android.olo.extensions.navGraphViewModel
import com.cylerix.android.olo.extensions.parentViewModelOf
import com.cylerix.android.extensions.setProgressVisible
import com.cylerix.android.extensions.setViewAndChildrenEnabled
import com.cylerix.android.util.text.toText
import com.cylerix.android.olo.features.checkout.summary.CheckoutSummaryFragment
import com.cylerix.android.olo.features.checkout.summary.tip.TipDetailsViewModel
import com.cylerix.android.olo.features.ordertype.pickup.note.PickupNoteViewModel
import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.views.message.FragmentDialogMessagePresenter
import com.cylerix.mobile.android.views.message.ToastMessagePresenter
import com.cylerix.mobile.domain.payment.PaymentMethod
import java.math.BigDecimal
import org.koin.core.parameter.parametersOf
import unnamed.CheckoutPickupSummaryClickListener

/**
 * Fragment class which implements the checkout order summary screen. It listens to changes in the
 * individual ViewModels and updates the UI.
 */
class CheckoutPickupSummaryFragment :
    Fragment(R.layout.fragment_checkout_pickup_summary) {
    private val binding by viewBinding(FragmentCheckoutPickupSummaryBinding::bind)

    /**
     * Resolved through CheckoutSummaryFragment rather than this fragment, so its state is tied to
     * the enclosing summary screen.
     */
    internal val viewModel: CheckoutPickupSummaryViewModel by
    parentViewModelOf(CheckoutSummaryFragment::class.java)

    /**
     * Activity-scoped, so a note entered on another screen of the same activity shows up in the
     * note row here.
     */
    internal val noteViewModel: PickupNoteViewModel by activityViewModel()

    // The tip screen receives a provider of the current post-discount subtotal
    private val tipDetailsViewModel: TipDetailsViewModel by navGraphViewModel {
        // The lambda is run on demand, so the tip screen reads the subtotal at that moment rather
        // than at creation; it yields zero until the first view state is set.
        parametersOf({ viewModel.viewState.value?.postDiscountSubtotal ?: BigDecimal.ZERO })
    }

    /**
     * Built on first use and tied to the view lifecycle, so it must only be read while the view
     * exists. It gets both the local and the root navigation controllers, and its dialogs go
     * through the parent's fragment manager.
     */
    internal val navigator: CheckoutPickupSummaryNavigator by lazyViewLifecycle {
        CheckoutPickupSummaryNavigatorImpl(
            findNavController(),
            findRootNavigationController(),
            childFragmentManager,
            FragmentDialogMessagePresenter(parentFragmentManager)
        )
    }

    /**
     * requireContext throws if this is first read while the fragment is detached.
     */
    internal val messagePresenter by lazy {
        ToastMessagePresenter(requireContext())
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // A local copy that the observers below capture, so the binding delegate is read only
        // once.
        val binding = binding

        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            binding.merchantMessageView.apply {
                // Hidden when the message is empty or only whitespace.
                isVisible = state.merchantMessage.isNotBlank()
                text = state.merchantMessage
            }
            // While the state is not interactive, the whole container is disabled and the continue
            // button shows progress in place of its label.
            binding.layoutContainer.setViewAndChildrenEnabled(state.viewInteractive)
            binding.bottomLayout.continueButton.apply {
                setProgressVisible(!state.viewInteractive, state.continueButtonText.toText(requireContext()))
            }
            binding.pickupAddressView.apply {
                primaryText = state.locationName
                secondaryText = state.pickupAddress
            }
            // With blank contact info, the builder is still empty, so startIndex is 0 and the
            // warning color covers exactly the appended prompt. Otherwise the contact text is
            // shown uncolored. The result is frozen into an immutable SpannedString.
            val contactInfoString = SpannableStringBuilder().apply {
                if (state.contactInfo.isBlank()) {
                    val warningColor = requireContext().getColorFromAttr(R.attr.colorWarning)
                    val colorSpan = ForegroundColorSpan(warningColor)
                    val startIndex = length
                    append(getString(R.string.enter_contact_information))
                    setSpan(colorSpan, startIndex, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                } else {
                    append(state.contactInfo)
                }
            }.let(::SpannedString)
            binding.contactView.secondaryText = contactInfoString

            binding.paymentView.apply {
                setPrimaryText(state.paymentState.titleText)
                val entries = state.paymentState.entries
                setPaymentEntries(entries)
                setIconDrawable(resources.getDrawable(state.paymentState.icon, null))
            }

            binding.pickupTimeView.apply {
                // With asapOnly true, the time row ignores taps. This value replaces the false set
                // further down once the first state is delivered.
                isClickable = !state.asapOnly
                secondaryText = state.orderTimeEstimation
            }
        }

        viewModel.tipViewState.observe(viewLifecycleOwner) { state ->
            binding.bottomLayout.tipView.isVisible = state.tipSelectionVisible
            binding.bottomLayout.tipView.setTipButtons(state.suggestedTipPercentages)
            // Sends the suggested and default percentages to the tip view model on every tip
            // state, so it can pick its default selection.
            tipDetailsViewModel.onDefaultPercentageValuesLoaded(
                state.suggestedTipPercentages,
                state.defaultTipPercentage
            )
        }

        noteViewModel.viewState.observe(viewLifecycleOwner) { state ->
            binding.noteView.secondaryText = if (state.note.isBlank()) {
                getString(R.string.add_pickup_instructions)
            } else {
                state.note
            }
        }

        tipDetailsViewModel.viewState.observe(viewLifecycleOwner) { state ->
            binding.bottomLayout.tipView.setTipText(state.displayTipValue)
            binding.bottomLayout.tipView.selectTipWithIndex(state.selectedPercentageIndex)
            // Cash payments carry no tip
            val tipValue = if (viewModel.orderInfo.paymentMethod is PaymentMethod.Cash) {
                BigDecimal.ZERO
            } else {
                state.selectedTipAmount
            }
            viewModel.selectedTipAmount = tipValue
            // Writes to the view model's backing state directly and copies the current state with
            // only the continue button text changed, after the tip amount above has been stored.
            viewModel._viewState.value = viewModel.viewState.value?.copy(
                continueButtonText = viewModel.getContinueButtonText()
            )
        }

        // Indexes 0 to 6 tell the shared listener which element was tapped.
        binding.pickupAddressView.setOnClickListener(CheckoutPickupSummaryClickListener(0, this))
        binding.pickupTimeView.setOnClickListener(CheckoutPickupSummaryClickListener(1, this))
        // Starts non-clickable. Only the view state observer enables it, based on asapOnly.
        binding.pickupTimeView.isClickable = false // we need ourselves to control clickability
        binding.noteView.setOnClickListener(CheckoutPickupSummaryClickListener(2, this))
        binding.contactView.setOnClickListener(CheckoutPickupSummaryClickListener(3, this))
        binding.paymentView.setOnClickListener(CheckoutPickupSummaryClickListener(4, this))
        binding.bottomLayout.tipView.setOnTipPercentageSelectedListener { tipDetailsViewModel.onTipPercentageSelected(it) }
        // The custom-tip choice is reported to the tip view model before navigating, so the
        // details screen opens with that selection.
        binding.bottomLayout.tipView.setOnCustomTipSelectedListener {
            tipDetailsViewModel.onCustomTipSelected()
            navigator.goToTipDetails()
        }
        binding.bottomLayout.totalSummaryLabelValue.setOnClickListener(CheckoutPickupSummaryClickListener(5, this))
        binding.bottomLayout.continueButton.setOnClickListener(CheckoutPickupSummaryClickListener(6, this))
    }
}
