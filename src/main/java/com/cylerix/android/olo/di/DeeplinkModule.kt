package com.cylerix.android.olo.di

import com.google.firebase.FirebaseApp
import com.cylerix.mobile.deeplink.CompositeDeeplinkParser
import com.cylerix.mobile.deeplink.DeeplinkParser
import com.cylerix.mobile.deeplink.firebase.FirebaseDynamicLinksParser
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * This string is both the Koin qualifier and the FirebaseApp instance name, so the two must stay
 * identical.
 */
private const val DYNAMIC_LINK_FIREBASE = "dynamic_link_firebase"

val deeplinkModule = module {
    // Built once on first resolve, which is when the named FirebaseApp lookup runs.
    single<DeeplinkParser> {
        val firebaseApp = get<FirebaseApp>(named(DYNAMIC_LINK_FIREBASE))
        CompositeDeeplinkParser(
            FirebaseDynamicLinksParser(firebaseApp)
        )
    }

    // The named FirebaseApp is expected to be initialized elsewhere; lookup fails if it is missing.
    factory(named(DYNAMIC_LINK_FIREBASE)) {
        FirebaseApp.getInstance(DYNAMIC_LINK_FIREBASE)
    }
}
