/*
 * Shows a bottom sheet saying ordering is unavailable, drawn from the view model's state stream.
 * Each state toggles the progress indicator, description text and gift-card button. The close
 * click goes straight to the navigator. The gift-card and cancel clicks go through the view model,
 * which is handed the navigator.
 */
package com.cylerix.android.olo.features.error.time.unavailable

import android.animation.LayoutTransition
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cylerix.android.extensions.lazyViewLifecycle
import com.cylerix.android.util.text.setText
import com.cylerix.android.extensions.viewBinding
import com.cylerix.android.olo.databinding.FragmentDialogErrorOrderingUnavailableBinding
import com.cylerix.android.olo.features.error.time.unavailable.navigator.OrderingUnavailableNavigatorImpl
import com.cylerix.mobile.android.R

import org.koin.androidx.viewmodel.ext.android.viewModel

public class OrderingUnavailableDialogFragment : BottomSheetDialogFragment() {

    private val binding by viewBinding(FragmentDialogErrorOrderingUnavailableBinding::bind)
    private val viewModel: OrderingUnavailableViewModel by viewModel()
    private val navigator by lazyViewLifecycle {
        OrderingUnavailableNavigatorImpl(findNavController())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_dialog_error_ordering_unavailable, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Reads the delegate once into a local, so the observer and every listener below use the
        // same binding instance.
        val binding = binding
        super.onViewCreated(view, savedInstanceState)

        // Animates layout changes when the description or button visibility changes. Turning off
        // parent-hierarchy animation keeps the transition inside this layout.
        binding.descriptionLayout.layoutTransition = LayoutTransition().apply {
            setAnimateParentHierarchy(false)
        }

        // Observing with viewLifecycleOwner stops updates when the view is destroyed, even if the
        // fragment itself lives on.
        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            binding.progressView.isVisible = state.progressVisible
            binding.descriptionTextView.setText(state.descriptionText)
            binding.buyEGiftCardsButton.isVisible = state.giftCardButtonVisible
        }
        binding.closeButton.setOnClickListener {
            navigator.closeDialog()
        }
        binding.buyEGiftCardsButton.setOnClickListener {
            // The view model receives the navigator, so it decides where to go after handling the
            // click.
            viewModel.onBuyEGiftCardsClicked(navigator)
        }
        binding.cancelOrderButton.setOnClickListener {
            viewModel.onCancelOrderClicked(navigator)
        }
    }
}
