/*
 * Holds the Koin qualifier under which an application-wide coroutine scope is looked up.
 */
package com.cylerix.android.olo.di

import org.koin.core.qualifier.named

object ThreadingQualifiers {
    val applicationCoroutineScope = named("applicationCoroutineScope")
}
