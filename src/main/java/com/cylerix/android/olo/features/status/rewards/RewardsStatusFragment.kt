/*
 * Shows the loyalty result of an order from a view model it shares with its parent fragment. Each
 * new rewards state refreshes the balance label and the count, and the offer to join appears only
 * to guests.
 */
package com.cylerix.android.olo.features.status.rewards

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.cylerix.android.extensions.viewBinding
import com.cylerix.android.olo.databinding.FragmentRewardsStatusBinding
import com.cylerix.android.olo.features.status.OrderStatusViewModel
import com.cylerix.android.util.text.setText
import com.cylerix.mobile.android.R
import com.cylerix.olo.ui.auth.AuthActivity
import org.koin.androidx.viewmodel.ext.android.getViewModel

class RewardsStatusFragment : Fragment(R.layout.fragment_rewards_status) {
    private val binding: FragmentRewardsStatusBinding by viewBinding(FragmentRewardsStatusBinding::bind)

    // The view model is shared with the parent fragment
    private val viewModel: OrderStatusViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // Throws IllegalStateException if this fragment is not hosted inside a parent fragment;
        // the lazy is unsynchronised because it is only read on the main thread.
        requireParentFragment().getViewModel<OrderStatusViewModel>()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Guests are offered to join, which opens the sign-up screens.
        binding.joinUsContainer.joinButton.setOnClickListener {
            startActivity(Intent(requireContext(), AuthActivity::class.java))
        }

        viewModel.rewardsViewState.observe(viewLifecycleOwner) { state ->
            binding.balanceMessage.setText(state.newBalance)
            // The balance both picks the plural form and fills the placeholder, so in English 1
            // takes the singular text and 5 the plural one.
            binding.balance.text = resources.getQuantityString(R.plurals.spots, state.spotsBalance, state.spotsBalance)
            binding.joinUsContainer.root.isVisible = !state.hasSession
        }
    }
}
