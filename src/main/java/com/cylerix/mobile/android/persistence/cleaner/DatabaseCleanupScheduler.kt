/*
 * A one-method contract that callers use to request database cleanup scheduling.
 */
package com.cylerix.mobile.android.persistence.cleaner

interface DatabaseCleanupScheduler {
    fun schedule()
}
