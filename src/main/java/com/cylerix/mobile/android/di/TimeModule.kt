/*
 * Provides a new AndroidTimestampProvider each time a TimestampProvider is injected, because
 * factory creates one per request.
 */
package com.cylerix.mobile.android.di

import com.cylerix.mobile.android.domain.time.AndroidTimestampProvider
import com.cylerix.mobile.android.domain.time.TimestampProvider
import org.koin.dsl.module

val timeModule = module {
    factory<TimestampProvider> { AndroidTimestampProvider() }
}
