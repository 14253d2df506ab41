/*
 * Holds the tip screen's state as one ViewState and recomputes the tip, percentage and total
 * whenever the tip changes. onDefaultPercentageValuesLoaded must run first: the other handlers
 * copy the existing state, and the selection handlers throw when there is none. Amounts come from
 * a TipCalculator over the current subtotal and are formatted with the CurrencyFormatter, with the
 * total being subtotal plus tip.
 */
package com.cylerix.android.olo.features.checkout.summary.tip

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import com.cylerix.android.util.currencyFormatter.CurrencyFormatter
import com.cylerix.mobile.domain.payment.TipCalculator
import java.math.BigDecimal

class TipDetailsViewModel(
    private val subtotalProvider: () -> BigDecimal,
    private val currencyFormatter: CurrencyFormatter,
) : ViewModel() {

    /**
     * Built on each use from the current subtotal, as the totals below read subtotalProvider()
     * each time: the summary's subtotal may arrive after the tip percentages.
     */
    private val tipCalculator
        get() = TipCalculator(
            subtotalProvider(),
        )

    private val _viewState = MutableLiveData<ViewState>()
    /**
     * States equal to the previous one are not re-emitted. The reads below go through this view,
     * whose value follows _viewState only while it has an active observer.
     */
    val viewState: LiveData<ViewState> = _viewState.distinctUntilChanged()

    fun onDefaultPercentageValuesLoaded(
        suggestedTipPercentages: List<Int>,
        defaultPercentage: Int?,
    ) {
        // Only the first load builds state, so a later load, for example when the screen is shown
        // again, keeps the user's choice.
        if (viewState.value == null) {
            val tipAmount = tipCalculator.getTipAmountForPercentage(defaultPercentage)
            _viewState.value = ViewState(
                percentageOfTotal = tipCalculator.getTipPercentageOfTotal(tipAmount),
                displayTipValue = currencyFormatter.format(tipAmount),
                displayTotalWithTipAmount = currencyFormatter.format(subtotalProvider() + tipAmount),
                suggestedTipPercentages = suggestedTipPercentages,
                selectedPercentageIndex = suggestedTipPercentages.indexOf(defaultPercentage),
                selectedTipAmount = tipAmount,
                customTipInputVisible = true,
            )
        }
    }

    fun onTipPercentageSelected(index: Int) {
        val viewState = viewState.value ?: error("suggestedTipPercentages are not set")
        // Indices from 0 to size - 1 pick a percentage; any other index throws here.
        val tipPercentage = viewState.suggestedTipPercentages[index]
        val tipAmount = tipCalculator.getTipAmountForPercentage(tipPercentage)
        _viewState.value = this.viewState.value?.copy(
            displayTipValue = currencyFormatter.format(tipAmount),
            percentageOfTotal = tipCalculator.getTipPercentageOfTotal(tipAmount),
            displayTotalWithTipAmount = currencyFormatter.format(subtotalProvider() + tipAmount),
            selectedPercentageIndex = index,
            selectedTipAmount = tipAmount,
            customTipInputVisible = index == viewState.suggestedTipPercentages.size,
        )
    }

    fun onCustomTipSelected() {
        val viewState = viewState.value ?: error("suggestedTipPercentages are not set")
        // Keeps the amount the text watcher last stored. It places the selection at index size,
        // the slot after the percentages, for example 3 when there are three percentages.
        val currentValue = this.viewState.value?.selectedTipAmount ?: BigDecimal.ZERO
        _viewState.value = viewState.copy(
            displayTipValue = currencyFormatter.format(currentValue),
            percentageOfTotal = tipCalculator.getTipPercentageOfTotal(currentValue),
            displayTotalWithTipAmount = currencyFormatter.format(subtotalProvider() + currentValue),
            selectedPercentageIndex = viewState.suggestedTipPercentages.size,
            selectedTipAmount = currentValue,
            customTipInputVisible = true,
        )
    }

    fun onCustomTipValueChanged(tip: String) {
        // Empty or unparsable text counts as zero: both "" and "abc" give 0.
        val newTipAmount = tip.toBigDecimalOrNull() ?: BigDecimal.ZERO
        val currentTipAmount = viewState.value?.selectedTipAmount
        // Skipping equal amounts ends the round trip with the fragment, which writes the amount
        // back into the same field.
        if (newTipAmount != currentTipAmount) {
            _viewState.value = viewState.value?.copy(
                displayTipValue = currencyFormatter.format(newTipAmount),
                percentageOfTotal = tipCalculator.getTipPercentageOfTotal(newTipAmount),
                displayTotalWithTipAmount = currencyFormatter.format(subtotalProvider() + newTipAmount),
                selectedTipAmount = newTipAmount,
            )
        }
    }
}
