/*
 * Binds two formatter interfaces to implementations in Koin, making a new instance on each lookup.
 */
package com.cylerix.mobile.android.di

import com.cylerix.mobile.android.utilities.formatter.DateRangeFormatter
import com.cylerix.mobile.android.utilities.formatter.DateRangeFormatterImpl
import com.cylerix.mobile.android.utilities.validityFormatter.ValidityFormatter
import com.cylerix.mobile.android.utilities.validityFormatter.ValidityFormatterImpl

import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

val formatterModule = module {
    factory<DateRangeFormatter> { DateRangeFormatterImpl(context = androidApplication()) }
    // dateFormatter is resolved by its parameter type, so some loaded module must register that
    // type or creation fails.
    factory<ValidityFormatter> { ValidityFormatterImpl(dateFormatter = get()) }
}
