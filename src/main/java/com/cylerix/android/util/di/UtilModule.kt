/*
 * Koin module that registers the formatters as factories, so each injection builds a new instance.
 */
package com.cylerix.android.util.di

import org.koin.dsl.module

import com.cylerix.android.olo.features.ordertype.OrderTimeFormatter
import com.cylerix.android.util.currencyFormatter.CurrencyFormatter
import com.cylerix.android.util.currencyFormatter.CurrencyFormatterImpl
import com.cylerix.olo.domain.formatter.DefaultPhoneNumberFormatter
import com.cylerix.olo.domain.formatter.PhoneNumberFormatter

val utilModule =
	module {
		factory<CurrencyFormatter> { CurrencyFormatterImpl() }
		factory<PhoneNumberFormatter> { DefaultPhoneNumberFormatter() }
		// get() resolves the constructor argument from the Koin graph by its parameter type.
		factory { OrderTimeFormatter(get()) }
	}
