/*
 * Converts between tip percentages and tip amounts for one base amount, using BigDecimal and
 * half-down rounding; the two methods share only that amount and the constants.
 */
package com.cylerix.mobile.domain.payment

import java.math.BigDecimal
import java.math.RoundingMode

class TipCalculator(
    private val amount: BigDecimal,
    private val currencyScale: Int = 2,
) {

    fun getTipAmountForPercentage(percentage: Int?): BigDecimal {
        if (percentage == null) return BigDecimal.ZERO
        // For example, amount 12.50 at 15%: 12.50 × 0.15 = 1.8750, stripped to 1.875, then rounded
        // half-down to 1.87.
        return amount.times(BigDecimal.valueOf(percentage.toLong()).divide(HUNDRED)).stripTrailingZeros()
            .setScale(currencyScale, ROUNDING_MODE) ?: BigDecimal.ZERO
    }

    fun getTipPercentageOfTotal(tipValue: BigDecimal): String {
        // Compared by sign so that zero amounts with any scale (e.g. 0.00) are not divided by
        val percentage = if (amount.signum() != 0) {
            // The quotient keeps tipValue's scale, so a tip of 1.87 on 12.50 gives 14.96.
            tipValue.times(HUNDRED).divide(amount, ROUNDING_MODE)
        } else {
            BigDecimal.ZERO
        }
        return percentage.stripTrailingZeros().toPlainString()
    }

    companion object {
        private val ROUNDING_MODE = RoundingMode.HALF_DOWN
        private val HUNDRED = BigDecimal(100)
    }
}
