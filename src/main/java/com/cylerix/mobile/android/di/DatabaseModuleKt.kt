/*
 * Registers with Koin a cleanup scheduler, built anew on each request, and one shared Room
 * database.
 */
package com.cylerix.mobile.android.di

import androidx.room.Room

import com.cylerix.mobile.android.persistence.AppDatabase
import com.cylerix.mobile.android.persistence.cleaner.DatabaseCleanupScheduler
import com.cylerix.mobile.android.persistence.cleaner.PeriodicDatabaseCleanupScheduler
import com.cylerix.mobile.android.persistence.migration.MIGRATION_10_11

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val databaseModule = module {

    factory { PeriodicDatabaseCleanupScheduler(get()) as DatabaseCleanupScheduler }

    single {
        // The 10-to-11 migration keeps stored data, while any other version change without a
        // matching migration drops and recreates the database, losing its contents.
        Room.databaseBuilder(
            androidContext(),
            AppDatabase::class.java,
            "CyleRix.db",
        ).addMigrations(
            MIGRATION_10_11,
        ).fallbackToDestructiveMigration()
            .build()
    }
}
