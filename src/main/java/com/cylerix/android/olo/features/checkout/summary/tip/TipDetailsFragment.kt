/*
 * Shows the checkout tip picker and sends each user action to a TipDetailsViewModel held in the
 * navigation graph's view model store. State flows one way: the view model's LiveData sets the
 * custom input's visibility, the percentage and total texts, the tip buttons and the custom amount
 * field. Button taps, text edits and the keyboard's done action call back into the view model, and
 * picking a suggested percentage also leaves the screen.
 */
package com.cylerix.android.olo.features.checkout.summary.tip

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.cylerix.android.extensions.viewBinding
import com.cylerix.android.olo.databinding.FragmentTipBinding
import com.cylerix.android.view.setOnEditorDoneActionListener
import com.cylerix.mobile.android.R
import java.math.BigDecimal
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.koin.getViewModel
import org.koin.java.KoinJavaComponent
import unnamed.TipDetailsCallback

class TipDetailsFragment : Fragment(R.layout.fragment_tip) {

    // Scoped to the navigation graph's view model store
    internal val detailsViewModel: TipDetailsViewModel by lazy {
        // Resolved lazily because findNavController needs the fragment attached to its host; using
        // the graph's store lets other destinations in the same graph read this tip state.
        val navController = findNavController()
        val viewModelStoreOwner = navController.getViewModelStoreOwner(navController.graph.id)
        KoinJavaComponent.getKoin().getViewModel(
            owner = { ViewModelOwner.from(viewModelStoreOwner) },
            clazz = TipDetailsViewModel::class,
            qualifier = null,
            parameters = null,
        )
    }

    private val binding: FragmentTipBinding by viewBinding(FragmentTipBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            detailsViewModel.viewState.observe(viewLifecycleOwner) { viewState ->
                customTipAmountInputLayout.isVisible = viewState.customTipInputVisible
                percentOfTotalTextView.text =
                    getString(R.string.tip_percentage_of_total, viewState.percentageOfTotal)
                totalTextView.text = viewState.displayTotalWithTipAmount.toString()
                tipView.setTipButtons(viewState.suggestedTipPercentages)
                tipView.selectTipWithIndex(viewState.selectedPercentageIndex)
                // BigDecimal equality compares scale as well, so only an unscaled zero clears the
                // field; the view model produces that zero for empty or unparsable text.
                if (viewState.selectedTipAmount == BigDecimal.ZERO) {
                    // Writing the field fires the text watcher below. The view model skips equal
                    // amounts and distinctUntilChanged drops identical states, so this does not
                    // loop.
                    customTipAmountEditText.setTextKeepState("")
                } else {
                    customTipAmountEditText.setTextKeepState(viewState.selectedTipAmount.toPlainString())
                }
            }
        }

        with(binding.tipView) {
            setOnTipPercentageSelectedListener { index ->
                detailsViewModel.onTipPercentageSelected(index)
                // The choice is stored in the graph-scoped view model, so the screen popped back
                // to sees it.
                findNavController().popBackStack()
            }

            setOnCustomTipSelectedListener(TipDetailsCallback(0, this@TipDetailsFragment))
        }

        with(binding.customTipAmountEditText) {
            addTextChangedListener(
                afterTextChanged = {
                    detailsViewModel.onCustomTipValueChanged(tip = it.toString())
                },
            )
        }

        // Typing only updates the amount and totals; the done action is what moves the selection
        // to the custom slot.
        binding.customTipAmountEditText.setOnEditorDoneActionListener {
            detailsViewModel.onCustomTipSelected()
        }
    }
}
