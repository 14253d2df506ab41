/*
 * Runs the checkout payment-details screen: a toolbar, an optional card/cash tab strip and a child
 * container that shows either a card-selection navigation host or the cash form. The view model is
 * built from the initial payment type in the navigation arguments. Each view state it emits
 * decides whether tabs are shown and which child appears. System and toolbar back presses both go
 * through navigateToPreviousScreen, which pops to the parent destination from the arguments. The
 * destination listener added in onViewCreated is removed again in onDestroyView.
 */
package com.cylerix.android.olo.features.checkout.payment

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.tabs.TabLayout
import com.cylerix.android.extensions.viewBinding
import com.cylerix.android.olo.databinding.FragmentCheckoutPaymentDetailsBinding
import com.cylerix.android.olo.features.checkout.payment.cash.CashPaymentDetailsFragment
import com.cylerix.android.extensions.findRootNavigationController
import com.cylerix.android.util.ScreenContentSecurer
import com.cylerix.mobile.android.R
import com.cylerix.mobile.domain.payment.PaymentType
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class PaymentDetailsFragment : Fragment(R.layout.fragment_checkout_payment_details) {
    val binding by viewBinding(FragmentCheckoutPaymentDetailsBinding::bind)

    val args: PaymentDetailsFragmentArgs by navArgs()

    /**
     * Koin passes args.initialPaymentType as the view model's construction parameter, so the
     * arguments are read when the view model is first accessed.
     */
    private val viewModel by viewModel<PaymentDetailsViewModel> {
        parametersOf(args.initialPaymentType)
    }

    /**
     * Created once and reused, so returning to the card tab shows the same host; the cash child is
     * a new instance on every switch.
     */
    private val cardHostFragment by lazy {
        NavHostFragment.create(R.navigation.card_selection_nav)
    }

    private var destinationChangedListener: NavController.OnDestinationChangedListener? = null

    /**
     * Enabled from the start; navigateToPreviousScreen disables it before handing the back press
     * on to the activity.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            navigateToPreviousScreen()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        ScreenContentSecurer(requireActivity(), lifecycle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            super.onViewCreated(view, savedInstanceState)

            val activity = requireActivity()
            // Tied to the view lifecycle, so the callback is detached when the view is destroyed.
            activity.onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)

            toolbar.setupWithNavController(findNavController())
            toolbar.setNavigationOnClickListener {
                navigateToPreviousScreen()
            }

            // Sets the back icon again on every destination change, replacing whatever icon the
            // toolbar setup chose for that destination.
            val listener = NavController.OnDestinationChangedListener { _, _, _ ->
                toolbar?.setNavigationIcon(R.drawable.ic_back_button)
            }
            destinationChangedListener = listener
            findNavController().addOnDestinationChangedListener(listener)

            viewModel.viewState.observe(viewLifecycleOwner) { state ->
                if (state.tabsVisible) {
                    // Clearing first keeps each new state from stacking another listener on the
                    // tabs.
                    tabsLayout.clearOnTabSelectedListeners()
                    tabsLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                        override fun onTabReselected(tab: TabLayout.Tab) = Unit
                        override fun onTabUnselected(tab: TabLayout.Tab) = Unit
                        override fun onTabSelected(tab: TabLayout.Tab) {
                            showFragmentForPosition(tab.position)
                        }
                    })

                    // The tabs are rebuilt after the listener is attached, so adding a tab as
                    // selected fires onTabSelected and shows its child: for CASH the cash tab at
                    // position 1, for any other type the card tab at position 0.
                    with(tabsLayout) {
                        removeAllTabs()
                        val card = newTab()
                            .apply {
                                setText(R.string.tab_card_payment)
                            }
                        addTab(card, state.selectedPaymentType != PaymentType.CASH)
                        val cash = newTab()
                            .apply {
                                setText(R.string.tab_cash_payment)
                            }
                        addTab(cash, state.selectedPaymentType == PaymentType.CASH)
                    }
                } else {
                    // Position 0 shows card, 1 shows cash. Gift card and mixed payments are entered
                    // on the card screen, so they show position 0.
                    showFragmentForPosition(if (state.selectedPaymentType == PaymentType.CASH) 1 else 0)
                    when (state.selectedPaymentType) {
                        PaymentType.CASH -> binding.toolbar.setTitle(getString(R.string.payment_selection_pay_with_cash))
                        else -> binding.toolbar.setTitle(getString(R.string.payment_selection_pay_with_card))
                    }
                }

                tabsLayout.isGone = !state.tabsVisible
            }
        }
    }

    override fun onDestroyView() {
        // Removing the listener here stops the nav controller from calling into the destroyed
        // toolbar.
        destinationChangedListener?.let { findNavController().removeOnDestinationChangedListener(it) }
        destinationChangedListener = null
        super.onDestroyView()
    }

    private fun navigateToPreviousScreen() {
        // Both controllers are always asked to pop back to the parent destination, which stays on
        // the stack; neither result skips the other call.
        val didPopParent = findRootNavigationController()
            .popBackStack(args.parentDestinationId, false)
        val didPopParentFromMainNavigator = binding.fragmentContainerView.findNavController()
            .popBackStack(args.parentDestinationId, false)

        // If neither stack held the parent destination, the callback is switched off first so the
        // activity's back press goes to other handlers or the default instead of coming back here.
        if (!didPopParent && !didPopParentFromMainNavigator) {
            onBackPressedCallback.isEnabled = false
            requireActivity().onBackPressed()
        }
    }

    private fun showFragmentForPosition(position: Int) {
        // Positions follow the tab order built above, 0 for card and 1 for cash.
        val fragment = when (position) {
            0 -> cardHostFragment
            1 -> CashPaymentDetailsFragment()
            else -> throw UnsupportedOperationException()
        }

        // The replace is not added to the back stack, so a back press never undoes a tab switch;
        // the four fade animators cover enter, exit and their pop counterparts.
        childFragmentManager.beginTransaction()
            .setCustomAnimations(R.animator.fragment_fade_enter, R.animator.fragment_fade_exit, R.animator.fragment_fade_enter, R.animator.fragment_fade_exit)
            .replace(R.id.fragmentContainerView, fragment)
            .commit()
    }
}
