package com.cylerix.olo.di

import com.cylerix.analytics.AnalyticsTracker
import com.cylerix.analytics.CompositeAnalyticsTracker
import com.cylerix.consumer.analytics.firebase.FirebaseAnalyticsTracker
import com.cylerix.olo.domain.analytics.LogcatAnalyticsTracker
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

/**
 * App-level analytics wiring. Each consumer of [AnalyticsTracker] gets the
 * same composite (Logcat + Firebase) instance.
 */
val analyticsModule = module {
    single<AnalyticsTracker> {
        // Declared as single, so Firebase gets the application context rather than an activity's,
        // because the tracker outlives activities.
        CompositeAnalyticsTracker(
            LogcatAnalyticsTracker(),
            FirebaseAnalyticsTracker(androidApplication()),
        )
    }
}
