/*
 * Shows the loyalty program screen. The navigation arguments headerType and earnedSpots go to
 * LoyaltyProgramViewModel as Koin parameters, and its viewState, observed for the view's
 * lifecycle, drives the UI. A Success state fills the list adapter and shows or hides the account
 * benefits block. An Error state flips the view switcher to its second child. Adapter callbacks
 * send "view more deals" taps back to the view model and reward taps to the navigator, which also
 * handles the back and join buttons.
 */
package com.cylerix.android.olo.features.loyalty.program

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.cylerix.android.extensions.viewBinding
import com.cylerix.android.extensions.lazyViewLifecycle
import com.cylerix.android.olo.features.loyalty.program.navigator.LoyaltyProgramNavigator
import com.cylerix.android.olo.features.loyalty.program.navigator.LoyaltyProgramNavigatorImpl
import com.cylerix.android.olo.databinding.FragmentLoyaltyProgramBinding
import com.cylerix.android.olo.features.loyalty.program.model.LoyaltyProgramViewState
import com.cylerix.mobile.android.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class LoyaltyProgramFragment : Fragment(R.layout.fragment_loyalty_program) {

    private val binding by viewBinding(FragmentLoyaltyProgramBinding::bind)

    private val args: LoyaltyProgramFragmentArgs by navArgs()

    private val viewModel: LoyaltyProgramViewModel by viewModel {
        // Koin passes these by position, so the order headerType then earnedSpots must match what
        // the view model's definition expects.
        parametersOf(args.headerType, args.earnedSpots)
    }
    private val navigator: LoyaltyProgramNavigator by lazyViewLifecycle { LoyaltyProgramNavigatorImpl(requireActivity(), findNavController()) }

    private val adapter: LoyaltyProgramAdapter by lazyViewLifecycle {
        LoyaltyProgramAdapter().apply {
            // The list isn't changed here; the updated items come back through the viewState
            // observer set up in onViewCreated.
            onViewMoreDealsClicked = {
                viewModel.updateViewState(true)
            }
            // Each reward tap opens the redeem dialog with that reward's cost in spots, title and
            // id.
            onRewardClickListener = { reward ->
                navigator.showRedeemRewardDialog(
                    reward.spotsToRedeem,
                    reward.title,
                    reward.id
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the adapter so its registered observers no longer hold the destroyed RecyclerView
        // while the fragment instance lives on.
        binding.recyclerView.adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.adapter = adapter
        binding.toolbar.setNavigationOnClickListener { navigator.goBack() }
        binding.accountBenefitsLayout.joinButton.setOnClickListener { navigator.goToCreateAccount() }

        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            when (viewState) {
                is LoyaltyProgramViewState.Success -> {
                    binding.accountBenefitsLayout.root.isVisible = viewState.accountBenefitsLayoutVisible
                    // Child 0 holds the list content and child 1 the error view.
                    binding.viewSwitcher.displayedChild = 0
                    adapter.submitList(viewState.items)
                }
                is LoyaltyProgramViewState.Error -> {
                    binding.viewSwitcher.displayedChild = 1
                }
            }
        }
    }

    companion object

}
