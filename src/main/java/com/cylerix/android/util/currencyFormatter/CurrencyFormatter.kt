/*
 * Formats amounts as currency text, full or short, in the default locale unless one is given.
 */
package com.cylerix.android.util.currencyFormatter

import java.math.BigDecimal
import java.util.Locale

interface CurrencyFormatter {
	fun format(value: BigDecimal, locale: Locale = Locale.getDefault()): String

	fun formatShort(value: BigDecimal, locale: Locale = Locale.getDefault()): String
}
