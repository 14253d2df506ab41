/*
 * Registers a Koin factory that builds the e-gift-card view model from two positional parameters
 * and the configured base URL.
 */
package com.cylerix.android.olo.features.buyegiftcard

import com.cylerix.mobile.android.EnvironmentConfig
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val buyEGiftCardModule = module {

    viewModel {
          BuyEGiftCardViewModel(
              orgId = it.component1(),
              merchantId = it.component2(),
              eGiftCardsBaseUrl = get<EnvironmentConfig>().endpoints.eGiftCardsBaseUrl
          ) }
}
