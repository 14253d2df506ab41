/*
 * Registers SplashViewModel with Koin: startedFromConsumerApp and merchantId arrive as parameters
 * in that order, and the other four dependencies come from the container.
 */
package com.cylerix.android.olo.features.splash

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val splashFeatureModule = module {
    viewModel { (startedFromConsumerApp: Boolean, merchantId: String) ->
        SplashViewModel(
            startedFromConsumerApp,
            merchantId,
            get(),
            get(),
            get(),
            get()
        )
    }
}
