/*
 * Declares a Koin module that builds the FullStoryOrderWatcher from injected dependencies.
 */
package com.cylerix.android.di

import com.cylerix.android.olo.analytics.FullStoryOrderWatcher
import com.cylerix.android.olo.di.ThreadingQualifiers
import com.cylerix.mobile.android.utilities.dispacher.DefaultDispatcherProviderImpl
import org.koin.dsl.module

val oloAnalyticsModule = module {
  // single makes Koin create one watcher on first request and reuse it afterwards.
  single {
    FullStoryOrderWatcher(
      orderWatcher = get(),
      applicationCoroutineScope = get(ThreadingQualifiers.applicationCoroutineScope),
      dispatcherProvider = DefaultDispatcherProviderImpl(),
    )
  }
}
