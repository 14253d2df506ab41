/*
 * Shows the loyalty welcome-back screen and sends its one button press through the ViewModel to a
 * navigator. A click on gotItButton calls onGotItClicked, which calls back into the navigator
 * built here over this fragment's NavController. Koin supplies the ViewModel, and the binding is
 * made from the fragment's view.
 */
package com.cylerix.android.olo.features.loyalty.welcome

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.cylerix.android.extensions.viewBinding
import com.cylerix.android.olo.databinding.FragmentLoyaltyWelcomeBackBinding
import com.cylerix.android.extensions.lazyViewLifecycle
import com.cylerix.android.olo.features.loyalty.welcome.navigator.LoyaltyWelcomeBackNavigator
import com.cylerix.android.olo.features.loyalty.welcome.navigator.LoyaltyWelcomeBackNavigatorImpl
import com.cylerix.mobile.android.R

import org.koin.androidx.viewmodel.ext.android.viewModel

class LoyaltyWelcomeBackFragment : Fragment(R.layout.fragment_loyalty_welcome_back) {

    private val viewModel: LoyaltyWelcomeBackViewModel by viewModel()
    /**
     * Wraps this fragment's NavController; the ViewModel gets it with each click and does not keep
     * it.
     */
    private val navigator: LoyaltyWelcomeBackNavigator by lazyViewLifecycle {
        LoyaltyWelcomeBackNavigatorImpl(findNavController())
    }

    private val binding by viewBinding(FragmentLoyaltyWelcomeBackBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.gotItButton.setOnClickListener { viewModel.onGotItClicked(navigator) }
    }
}
