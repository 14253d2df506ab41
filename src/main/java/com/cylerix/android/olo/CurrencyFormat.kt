package com.cylerix.android.olo

import com.cylerix.android.util.currencyFormatter.CurrencyFormatter
import java.math.BigDecimal

/**
 * Formats an amount with the given formatter in the default locale.
 */
fun format(currencyFormatter: CurrencyFormatter, value: BigDecimal): String = currencyFormatter.format(value)
