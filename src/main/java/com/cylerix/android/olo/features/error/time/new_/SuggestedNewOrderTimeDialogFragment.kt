/*
 * Shows a bottom sheet that presents a suggested new order time. The suggested time from the
 * navigation arguments seeds the view model, whose observed view state fills the title,
 * description and time texts and disables both action buttons while progress is shown. Close goes
 * straight to the navigator, while cancel and confirm hand the navigator to the view model so it
 * decides where to go.
 */
package com.cylerix.android.olo.features.error.time.new_

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cylerix.android.extensions.lazyViewLifecycle
import com.cylerix.android.util.text.setText
import com.cylerix.android.extensions.viewBinding
import com.cylerix.android.olo.databinding.FragmentDialogErrorSuggestedNewOrderTimeBinding
import com.cylerix.android.olo.features.error.time.new_.navigator.SuggestedNewOrderTimeNavigator
import com.cylerix.android.olo.features.error.time.new_.navigator.SuggestedNewOrderTimeNavigatorImpl
import com.cylerix.mobile.android.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SuggestedNewOrderTimeDialogFragment : BottomSheetDialogFragment() {

    private val args: SuggestedNewOrderTimeDialogFragmentArgs by navArgs()
    private val binding by viewBinding(FragmentDialogErrorSuggestedNewOrderTimeBinding::bind)
    /**
     * Koin passes args.suggestedTime as the view model's parameter, so the arguments bundle is
     * read on first access to the view model.
     */
    private val viewModel: SuggestedNewOrderTimeViewModel by viewModel { parametersOf(args.suggestedTime) }
    private val navigator: SuggestedNewOrderTimeNavigator by lazyViewLifecycle { SuggestedNewOrderTimeNavigatorImpl(findNavController()) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_dialog_error_suggested_new_order_time, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Reads the binding once into a local so the observer and the click listeners all use the
        // same instance.
        val binding = binding
        super.onViewCreated(view, savedInstanceState)

        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            with(binding) {
                titleTextView.setText(viewState.titleText)
                descriptionTextView.setText(viewState.descriptionText)
                newTimeTextView.setText(viewState.newTimeText)
                // Both buttons are disabled while progress is visible, so further taps cannot
                // start another cancel or confirm.
                cancelOrderButton.isEnabled = !viewState.progressVisible
                confirmButton.isEnabled = !viewState.progressVisible
            }
        }

        binding.closeButton.setOnClickListener {
            navigator.closeDialog()
        }
        binding.cancelOrderButton.setOnClickListener {
            viewModel.onCancelOrderButtonClicked(navigator)
        }
        binding.confirmButton.setOnClickListener {
            viewModel.onConfirmButtonClicked(navigator)
        }
    }
}
