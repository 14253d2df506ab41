package com.cylerix.android.util.currencyFormatter

import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Locale

import timber.log.Timber

class CurrencyFormatterImpl : CurrencyFormatter {

	override fun format(value: BigDecimal, locale: Locale): String {
		return try {
			NumberFormat.getCurrencyInstance(locale).format(value)
		} catch (e: Exception) {
			Timber.w("Fail to format price: $value with locale: $locale")
			"$$value"
		}
	}

	override fun formatShort(value: BigDecimal, locale: Locale): String {
		// Removes ".00" when no digit follows it, so $5.00 shows as $5; comma-decimal formats stay
		// unchanged.
		return format(value, locale).replace(Regex("\\.00(?!\\d)"), "")
	}
}
