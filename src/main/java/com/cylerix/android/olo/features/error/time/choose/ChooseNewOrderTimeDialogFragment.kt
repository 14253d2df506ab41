/*
 * Shows a bottom sheet that offers another order time. The view model's state drives the choose
 * button: while progress is visible, the button shows a spinner and is disabled. Close goes
 * straight to the navigator. Choose hands the navigator to the view model, which then decides the
 * next step.
 */
package com.cylerix.android.olo.features.error.time.choose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cylerix.android.extensions.lazyViewLifecycle
import com.cylerix.android.extensions.setProgressVisible
import com.cylerix.android.extensions.viewBinding
import com.cylerix.android.olo.databinding.FragmentDialogErrorChooseNewOrderTimeBinding
import com.cylerix.android.olo.features.error.time.choose.navigator.ChooseNewOrderTimeNavigatorImpl
import com.cylerix.mobile.android.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChooseNewOrderTimeDialogFragment : BottomSheetDialogFragment() {

    private val binding by viewBinding(FragmentDialogErrorChooseNewOrderTimeBinding::bind)
    private val viewModel: ChooseNewOrderTimeViewModel by viewModel()
    /**
     * Built on first use from the fragment's NavController and child fragment manager.
     */
    private val navigator by lazyViewLifecycle { ChooseNewOrderTimeNavigatorImpl(findNavController(), childFragmentManager) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_dialog_error_choose_new_order_time, container, false)

    /**
     * with(binding) lets the observer and listeners refer to the bound views directly.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner stops updates once the view is destroyed.
        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            chooseAnotherTimeButton.setProgressVisible(state.progressVisible, R.string.dialog_choose_custom_time)
            // Disabling the button while progress shows keeps it from being tapped again
            // mid-request.
            chooseAnotherTimeButton.isEnabled = !state.progressVisible
        }
        closeButton.setOnClickListener { navigator.closeDialog() }
        chooseAnotherTimeButton.setOnClickListener {
            viewModel.onChooseAnotherTimeButtonClicked(navigator)
        }
    }
}
