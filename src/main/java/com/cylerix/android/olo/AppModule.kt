/*
 * Declares the Koin module that wires the app's shared services: environment config backed by
 * private preferences, account and keyboard helpers, coroutine dispatchers and scope, device info
 * and formatters. Singles are created once per container and factories on each lookup. The
 * override flags let those definitions replace earlier ones of the same type.
 */
package com.cylerix.android.olo

import android.accounts.AccountManager
import android.content.Context
import android.os.Build
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.getSystemService
import androidx.core.os.ConfigurationCompat
import com.cylerix.android.olo.di.ThreadingQualifiers
import com.cylerix.android.util.DateTimeFormatters
import com.cylerix.android.util.DefaultDateTimeFormatters
import com.cylerix.android.util.OrderStatusTimeFormatter
import com.cylerix.android.util.OrderStatusTimeFormatterImpl
import com.cylerix.mobile.android.EnvironmentConfig
import com.cylerix.mobile.android.EnvironmentConfigImpl
import com.cylerix.mobile.android.utilities.DeviceInfo
import com.cylerix.mobile.android.utilities.DeviceInfoUtils
import com.cylerix.mobile.android.utilities.dispacher.DefaultDispatcherProviderImpl
import com.cylerix.mobile.android.utilities.dispacher.DispatcherProvider
import com.cylerix.mobile.android.views.keyboard.SoftKeyboardController
import com.cylerix.mobile.android.views.keyboard.SystemSoftKeyboardController
import com.cylerix.mobile.domain.geo.formatter.DistanceFormatter
import com.cylerix.mobile.domain.geo.formatter.ImperialDistanceFormatter
import com.cylerix.mobile.domain.geo.formatter.MetricDistanceFormatter
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val appModule = module {

    single<EnvironmentConfig> {
        EnvironmentConfigImpl(
            androidContext().getSharedPreferences("environment", Context.MODE_PRIVATE),
            get()
        )
    }

    factory(override = true) { AccountManager.get(androidContext()) }

    single<DispatcherProvider>(override = true) { DefaultDispatcherProviderImpl() }
    // Qualified so consumers asking for the application scope get GlobalScope, which is not tied
    // to any component lifecycle and cannot be cancelled.
    single<CoroutineScope>(qualifier = ThreadingQualifiers.applicationCoroutineScope) {
        GlobalScope
    }
    factory<DeviceInfo> {
        // Rebuilt on every lookup, so the app label and first configured locale follow the current
        // configuration, while the version string stays fixed.
        DeviceInfo(
            Build.MODEL,
            get<Context>().let { it.applicationInfo.loadLabel(it.packageManager).toString() },
            "1.0.2",
            DeviceInfoUtils.os,
            ConfigurationCompat.getLocales(get<Context>().resources.configuration)[0].toString()
        )
    }
    factory<DateTimeFormatters> { DefaultDateTimeFormatters() }
    factory<OrderStatusTimeFormatter> { OrderStatusTimeFormatterImpl(get()) }
    // Requires a View passed as a parameter at lookup, and fails with IllegalStateException if the
    // input method service is unavailable.
    factory<SoftKeyboardController> { (it: View) ->
        SystemSoftKeyboardController(it, checkNotNull(get<Context>().getSystemService<InputMethodManager>()))
    }
    factory<DistanceFormatter> {
        // Chooses units from the default locale at each lookup: a locale with country US gives
        // imperial, while GB or an empty country gives metric.
        val locale = Locale.getDefault()
        // Countries that use imperial distance units
        when (locale.country.uppercase(locale)) {
            "US", "LR", "MM" -> ImperialDistanceFormatter()
            else -> MetricDistanceFormatter()
        }
    }
}
