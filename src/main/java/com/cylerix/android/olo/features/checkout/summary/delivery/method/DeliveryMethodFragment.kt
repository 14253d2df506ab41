/*
 * Lets the user pick contactless or regular delivery and edit drop-off instructions, then returns
 * both to the previous screen. The view model seeds a single state object from the current order.
 * Checkbox clicks replace that state directly through the view model's mutable field. The observer
 * redraws the checkboxes and hint from each new state. Save reads the chosen method from the state
 * and the instructions from the text field.
 */
package com.cylerix.android.olo.features.checkout.summary.delivery.method

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.cylerix.android.extensions.lazyViewLifecycle
import com.cylerix.android.extensions.viewBinding
import com.cylerix.android.olo.databinding.FragmentDeliveryMethodBinding
import com.cylerix.android.olo.features.checkout.summary.delivery.method.navigator.ChangeDeliveryMethodNavigator
import com.cylerix.android.olo.features.checkout.summary.delivery.method.navigator.ChangeDeliveryMethodNavigatorImpl
import com.cylerix.android.olo.features.checkout.summary.delivery.method.navigator.ChangeDeliveryMethodResult
import com.cylerix.android.util.text.TextContainer
import com.cylerix.android.util.text.setText
import com.cylerix.android.util.text.toText
import com.cylerix.mobile.android.R
import com.cylerix.mobile.domain.order.delivery.DeliveryMethod
import org.koin.androidx.viewmodel.ext.android.viewModel

class DeliveryMethodFragment : Fragment(R.layout.fragment_delivery_method) {

    private val viewModel: DeliveryMethodViewModel by viewModel()
    /**
     * Built from this fragment's nav controller and used only by the save button to go back with
     * the result.
     */
    private val navigator: ChangeDeliveryMethodNavigator by lazyViewLifecycle {
        ChangeDeliveryMethodNavigatorImpl(findNavController())
    }

    private val binding by viewBinding(FragmentDeliveryMethodBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each click copies the current state and changes only the method and hint, keeping the
        // same instructions value so the observer leaves typed text alone; if the state is null
        // nothing changes.
        binding.contactlessDeliveryCheckbox.setOnClickListener {
            viewModel._viewState.value = viewModel._viewState.value?.copy(
                selectedDeliveryMethod = DeliveryMethod.CONTACTLESS,
                deliveryInstructionsHintText =
                    TextContainer.Res(R.string.delivery_method_default_contactless_instructions),
            )
        }
        binding.regularDeliveryCheckbox.setOnClickListener {
            viewModel._viewState.value = viewModel._viewState.value?.copy(
                selectedDeliveryMethod = DeliveryMethod.REGULAR,
                deliveryInstructionsHintText =
                    TextContainer.Res(R.string.delivery_method_instructions),
            )
        }

        // The method comes from the state but the instructions come from the text field, so text
        // typed and never written back to the state is still saved; nothing happens while the
        // state is null.
        binding.saveButton.setOnClickListener {
            viewModel._viewState.value?.let {
                navigator.goBackWithResult(
                    ChangeDeliveryMethodResult(
                        it.selectedDeliveryMethod,
                        binding.deliveryInstructionsTextView
                            .text.toString(),
                    ),
                )
            }
        }
        // Holds the last instructions value pushed into the text field: setText runs only when the
        // state carries a different value, so a checkbox click that re-emits the same Value does
        // not overwrite what the user typed.
        var shownInstructionsText: TextContainer? = null
        viewModel.viewState.observe(viewLifecycleOwner) {
            binding.contactlessDeliveryCheckbox.setChecked(it.selectedDeliveryMethod == DeliveryMethod.CONTACTLESS)
            binding.regularDeliveryCheckbox.setChecked(it.selectedDeliveryMethod == DeliveryMethod.REGULAR)
            if (it.deliveryInstructionsText != shownInstructionsText) {
                shownInstructionsText = it.deliveryInstructionsText
                binding.deliveryInstructionsTextView.setText(it.deliveryInstructionsText)
            }
            // The hint is refreshed on every emission so it always matches the selected method.
            binding.deliveryInstructionsTextView.hint = it.deliveryInstructionsHintText.toText(requireContext())
        }
    }
}
