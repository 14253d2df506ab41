/*
 * Suspending location lookup on Play Services tasks. A cached fix is tried first, then one
 * high-accuracy current fix, and an IllegalStateException is thrown when both come back empty.
 */
package com.cylerix.android.olo.geo

import android.annotation.SuppressLint
import android.location.Location
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.Task
import com.cylerix.mobile.android.utilities.dispacher.DispatcherProvider
import com.cylerix.mobile.domain.geo.GeoPoint
import com.cylerix.mobile.domain.geo.LocationProvider
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * The device's location from the fused location provider: the last known one, or else a fresh
 * fix. Callers hold the location permission before asking.
 */
class AndroidFusedLocationProvider(
    private val fusedLocationProviderClient: FusedLocationProviderClient,
    private val dispatcherProvider: DispatcherProvider
) : LocationProvider {

    /**
     * Runs on the main dispatcher, where the task listeners registered below are called by
     * default.
     */
    @SuppressLint("MissingPermission")
    override suspend fun getMyLocation(): GeoPoint = withContext(dispatcherProvider.main) {
        val location = fusedLocationProviderClient.lastLocation.await()
            ?: fusedLocationProviderClient.getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, null).await()
            ?: throw IllegalStateException("No location available")
        GeoPoint(location.latitude, location.longitude)
    }

    /**
     * Bridges a Task into a coroutine. Success resumes with the possibly null location, failure
     * rethrows its exception in the caller, and a cancelled task cancels the coroutine so the
     * caller gets a CancellationException.
     */
    private suspend fun Task<Location>.await(): Location? = suspendCancellableCoroutine { cont ->
        addOnSuccessListener { cont.resume(it) }
        addOnFailureListener { cont.resumeWithException(it) }
        addOnCanceledListener { cont.cancel() }
    }
}
