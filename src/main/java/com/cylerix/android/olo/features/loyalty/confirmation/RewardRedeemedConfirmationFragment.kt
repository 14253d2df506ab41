/*
 * Shows the screen confirming a redeemed reward, putting the reward title from the navigation
 * arguments into a formatted heading. The binding, arguments, ViewModel and navigator are all
 * resolved lazily, so they are touched only in onViewCreated, after the view exists. The button
 * sends the user back through a navigator built from this fragment's NavController.
 */
package com.cylerix.android.olo.features.loyalty.confirmation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.cylerix.android.extensions.lazyViewLifecycle
import com.cylerix.android.extensions.viewBinding
import com.cylerix.android.olo.databinding.FragmentLoyaltyRewardRedeemedConfirmationBinding
import com.cylerix.android.olo.features.loyalty.confirmation.navigator.RewardRedeemedNavigator
import com.cylerix.android.olo.features.loyalty.confirmation.navigator.RewardRedeemedNavigatorImpl
import com.cylerix.mobile.android.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class RewardRedeemedConfirmationFragment :
    Fragment(R.layout.fragment_loyalty_reward_redeemed_confirmation) {

    private val binding: FragmentLoyaltyRewardRedeemedConfirmationBinding by viewBinding(FragmentLoyaltyRewardRedeemedConfirmationBinding::bind)
    private val args: RewardRedeemedConfirmationFragmentArgs by navArgs()
    private val viewModel: RedeemedRewardConfirmationViewModel by viewModel()
    /**
     * Created on first use, so findNavController() runs only once the fragment is inside a
     * navigation host with a view.
     */
    private val navigator: RewardRedeemedNavigator by lazyViewLifecycle {
        RewardRedeemedNavigatorImpl(
            findNavController()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reading args parses the Bundle here, so a missing or null rewardTitle throws
        // IllegalArgumentException at this point.
        binding.titleTextView.text =
            getString(R.string.olo_redeemed_reward_title, args.rewardTitle)

        // Each tap calls goBack on the same navigator instance for the current view.
        binding.gotItButton.setOnClickListener {
            viewModel.run { navigator.goBack() }
        }
    }
}
