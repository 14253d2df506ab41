/*
 * Registers one PreferenceStore for the whole app, backed by the SharedPreferences file
 * userPreferences, which MODE_PRIVATE keeps to this app.
 */
package com.cylerix.mobile.android.di

import android.content.Context
import com.cylerix.olo.data.persistant.preference.AndroidPreferenceStore
import com.cylerix.olo.data.persistant.preference.PreferenceStore
import org.koin.dsl.module

val storageModule = module {
    single<PreferenceStore> {
        get<Context>().getSharedPreferences("userPreferences", Context.MODE_PRIVATE).let {
            AndroidPreferenceStore(it)
        }
    }
}
