/*
 * Shows the loyalty sign-up welcome screen and sends its one button press through the ViewModel to
 * a navigator. A click on gotItButton calls onGotItClicked, which calls back into the navigator
 * built here over this fragment's NavController. The ViewModel comes from Koin, and the binding
 * comes from the view.
 */
package com.cylerix.android.olo.features.loyalty.signup

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.cylerix.android.extensions.viewBinding
import com.cylerix.android.olo.databinding.FragmentLoyaltyWelcomeSignupBinding
import com.cylerix.android.extensions.lazyViewLifecycle
import com.cylerix.android.olo.features.loyalty.signup.navigator.LoyaltySignUpWelcomeNavigator
import com.cylerix.android.olo.features.loyalty.signup.navigator.LoyaltySignUpWelcomeNavigatorImpl
import com.cylerix.mobile.android.R

import org.koin.androidx.viewmodel.ext.android.viewModel

class LoyaltySignUpWelcomeFragment : Fragment(R.layout.fragment_loyalty_welcome_signup) {

    private val viewModel: LoyaltySignUpWelcomeViewModel by viewModel()
    /**
     * Wraps this fragment's NavController; the ViewModel gets it with each call and does not keep
     * it.
     */
    private val navigator: LoyaltySignUpWelcomeNavigator by lazyViewLifecycle {
        LoyaltySignUpWelcomeNavigatorImpl(findNavController())
    }

    private val binding by viewBinding(FragmentLoyaltyWelcomeSignupBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.gotItButton.setOnClickListener { viewModel.onGotItClicked(navigator) }
    }
}
