/*
 * Shows a reward redemption bottom sheet whose contents follow the view model's state. Navigation
 * arguments are resolved lazily and handed to the view model through Koin parameters, while the
 * navigator wraps this fragment's NavController. Each emitted state sets the title, description,
 * progress view, the two redeem buttons and the error button. Two buttons close the sheet through
 * the navigator, and the third hands the navigator to the view model to redeem.
 */
package com.cylerix.android.olo.features.loyalty.redeem

import android.animation.LayoutTransition
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cylerix.android.extensions.viewBinding
import com.cylerix.android.olo.databinding.FragmentRedeemRewardBinding
import com.cylerix.android.extensions.lazyViewLifecycle
import com.cylerix.android.util.text.setText
import com.cylerix.android.olo.features.loyalty.redeem.navigator.RedeemRewardNavigator
import com.cylerix.android.olo.features.loyalty.redeem.navigator.RedeemRewardNavigatorImpl
import com.cylerix.mobile.android.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class RedeemRewardFragment : BottomSheetDialogFragment() {

    private val binding by viewBinding(FragmentRedeemRewardBinding::bind)

    private val args: RedeemRewardFragmentArgs by navArgs()

    /**
     * args is read only when the view model is first created, so reading it fails if the
     * fragment's arguments lack a required key; parametersOf passes them to the view model's Koin
     * definition.
     */
    private val viewModel: RedeemRewardViewModel by viewModel {
        parametersOf(args)
    }

    private val navigator: RedeemRewardNavigator by lazyViewLifecycle {
        RedeemRewardNavigatorImpl(
            navController = findNavController()
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_redeem_reward, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setAnimateParentHierarchy(false) keeps the layout transition inside buttonContainer, so
        // showing or hiding buttons does not animate the parent views.
        LayoutTransition()
            .apply { setAnimateParentHierarchy(false) }
            .also { transition -> binding.buttonContainer.layoutTransition = transition }

        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            binding.titleTextView.setText(viewState.titleText)
            binding.descriptionTextView.setText(viewState.descriptionText)
            binding.progressView.isVisible = viewState.progressVisible
            // Not now and Redeem always share one visibility flag, while Got it follows
            // errorButtonVisible on its own.
            binding.notNowButton.isVisible = viewState.redeemButtonsVisible
            binding.redeemButton.isVisible = viewState.redeemButtonsVisible
            binding.gotItButton.isVisible = viewState.errorButtonVisible
        }

        binding.notNowButton.setOnClickListener {
            navigator.goBack()
        }
        binding.redeemButton.setOnClickListener {
            // The view model gets the navigator as an argument instead of holding one, so any
            // navigation it does goes through this view's NavController.
            viewModel.onRedeemClicked(navigator)
        }
        binding.gotItButton.setOnClickListener {
            navigator.goBack()
        }
    }
}
