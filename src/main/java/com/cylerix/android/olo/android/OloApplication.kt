/*
 * Builds the app's dependency graph when the process starts. onCreate plants a debug logging tree,
 * then starts Koin with the Android context and one ordered list of modules gathered from the
 * ordering, shared mobile and feature packages. Every later get() or viewModel lookup in the app
 * resolves against the graph built here, so those lookups rely on this code having run.
 */
package com.cylerix.android.olo.android

import android.app.Application
import com.cylerix.android.di.oloAnalyticsModule
import com.cylerix.android.di.workManagerModule
import com.cylerix.android.olo.dataModule
import com.cylerix.android.olo.di.deeplinkModule
import com.cylerix.android.olo.di.doorDashDeliveryProviderModule
import com.cylerix.android.olo.di.inHouseDeliveryProviderModule
import com.cylerix.android.olo.di.inHousePickupProviderModule
import com.cylerix.android.olo.di.permissionModule
import com.cylerix.android.olo.di.sessionModule
import com.cylerix.android.olo.features.buyegiftcard.buyEGiftCardModule
import com.cylerix.android.olo.features.checkout.di.checkoutModule
import com.cylerix.android.olo.features.di.viewModelModule
import com.cylerix.android.olo.features.locations.di.locationsModule
import com.cylerix.android.olo.features.loyalty.di.loyaltyModule
import com.cylerix.android.olo.features.ordertype.di.orderTypeSelectionModule
import com.cylerix.android.olo.features.splash.splashFeatureModule
import com.cylerix.android.olo.features.status.di.orderStatusModule
import com.cylerix.android.olo.locationModule
import com.cylerix.android.olo.validatorModule
import com.cylerix.android.util.di.utilModule
import com.cylerix.mobile.android.di.databaseModule
import com.cylerix.mobile.android.di.formatterModule
import com.cylerix.mobile.android.di.storageModule
import com.cylerix.mobile.android.di.timeModule
import com.cylerix.olo.di.analyticsModule
import com.cylerix.olo.di.messagingModule
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import timber.log.Timber
import com.cylerix.android.olo.appModule as oloAppModule
import com.cylerix.android.olo.di.networkModule as oloNetworkModule
import com.cylerix.android.olo.domainModule as oloDomainModule
import com.cylerix.mobile.android.auth.di.authModule as mobileAuthModule
import com.cylerix.mobile.android.di.appModule as mobileAppModule
import com.cylerix.mobile.android.di.domainModule as mobileDomainModule
import com.cylerix.mobile.android.di.networkModule as mobileNetworkModule
import com.cylerix.olo.di.authModule as oloAuthModule

/**
 * The base of MobileApplication: starts Koin with every module that the app declares and plants
 * Timber's debug tree.
 *
 * Koin 2 refuses a second definition of a type unless it is marked override, so the order
 * matters: the consumer modules come after the ordering part's appModule, networkModule and
 * dataModule: the consumer networkModule overrides Moshi, and the consumer appModule's cached
 * CustomerRepository, which fills the customer table that the consumer screens read, overrides the
 * ordering part's plain one.
 */
open class OloApplication : Application() {

    /**
     * Android runs this once per process, before any activity, service or receiver is created, so
     * the graph is in place by the time a screen injects its view model. A subclass that overrides
     * it must call super, or Koin never starts.
     */
    override fun onCreate() {
        super.onCreate()
        // Planted before startKoin, so Timber calls made while definitions are created are not
        // dropped; with no tree planted, Timber discards every message.
        Timber.plant(Timber.DebugTree())
        startKoin {
            // Only errors from Koin's own loading and resolution reach Logcat; info and debug
            // lines about definitions are suppressed.
            androidLogger(Level.ERROR)
            // Registers this Application as the graph's Context, so definitions can call
            // androidContext() instead of holding an activity.
            androidContext(this@OloApplication)
            // Modules are loaded in list order. A module left out of this list is unknown to Koin,
            // and a get() for its types fails at runtime. A duplicate definition not marked
            // override makes startKoin throw at launch, not at first use.
            modules(
                listOf(
                    oloAppModule,
                    oloNetworkModule,
                    dataModule,
                    mobileAppModule,
                    mobileNetworkModule,
                    databaseModule,
                    storageModule,
                    timeModule,
                    formatterModule,
                    mobileDomainModule,
                    mobileAuthModule,
                    oloDomainModule,
                    locationModule,
                    validatorModule,
                    deeplinkModule,
                    permissionModule,
                    sessionModule,
                    doorDashDeliveryProviderModule,
                    inHouseDeliveryProviderModule,
                    inHousePickupProviderModule,
                    locationsModule,
                    orderTypeSelectionModule,
                    orderStatusModule,
                    checkoutModule,
                    viewModelModule,
                    loyaltyModule,
                    splashFeatureModule,
                    buyEGiftCardModule,
                    oloAnalyticsModule,
                    workManagerModule,
                    utilModule,
                    messagingModule,
                    analyticsModule,
                    oloAuthModule,
                ),
            )
        }
    }
}
