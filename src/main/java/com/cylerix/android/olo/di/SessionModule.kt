/*
 * Koin module that supplies a session PreferenceStore under the "session" qualifier and a
 * SessionRepository built on it. The repository looks the store up by that same qualifier, so the
 * two names must stay in step. Both branches open the same preferences file, which is encrypted
 * except in instant apps.
 */
package com.cylerix.android.olo.di

import android.content.Context
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import com.google.android.gms.common.wrappers.InstantApps
import com.cylerix.mobile.domain.session.SessionRepository
import com.cylerix.olo.data.persistant.preference.AndroidPreferenceStore
import com.cylerix.olo.data.persistant.preference.PreferenceStore
import com.cylerix.olo.data.repository.PreferenceStoreSessionRepository
import org.koin.core.qualifier.named
import org.koin.dsl.module

val sessionModule = module {

    // Instant apps fall back to plain shared preferences; otherwise the store is encrypted
    single<PreferenceStore>(qualifier = named("session")) {
        // get() resolves the Context from Koin. An instant app stores the session in plain private
        // preferences.
        if (InstantApps.isInstantApp(get())) {
            AndroidPreferenceStore(
                get<Context>().getSharedPreferences(
                    "secret_shared_prefs",
                    Context.MODE_PRIVATE
                )
            )
        } else {
            // getOrCreate makes the AES-256-GCM master key in the Android Keystore on first call
            // and reuses it after that.
            val masterKey = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
            AndroidPreferenceStore(
                EncryptedSharedPreferences.create(
                    "secret_shared_prefs",
                    masterKey,
                    get(),
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                )
            )
        }
    }

    single<SessionRepository> {
        PreferenceStoreSessionRepository(preferenceStore = get(qualifier = named("session")))
    }
}
