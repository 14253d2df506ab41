package com.cylerix.mobile.android.di

import android.content.Context

import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters

import org.koin.core.component.KoinComponent
import org.koin.core.parameter.parametersOf

class KoinWorkerFactory : WorkerFactory(), KoinComponent {

    /**
     * Workers must be declared in Koin with WorkerParameters as a parameter; unknown classes throw,
     * undeclared ones return null so that the default creation is used.
     */
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? =
        getKoin().getOrNull(
            clazz = Class.forName(workerClassName).asSubclass(ListenableWorker::class.java).kotlin,
        ) { parametersOf(workerParameters) }
}
