/*
 * Implements the domain Logger by forwarding each call to Timber, so output appears only through
 * the Timber trees that are planted.
 */
package com.cylerix.android.olo

import com.cylerix.mobile.domain.logger.Logger

import timber.log.Timber

internal class TimberLogger : Logger {
    override fun logDebug(message: String) {
        Timber.d(message)
    }

    override fun logInfo(message: String) {
        Timber.i(message)
    }

    /**
     * Timber takes the throwable before the message, so the arguments are passed in reverse order.
     */
    override fun logInfo(message: String, exception: Throwable) {
        Timber.i(exception, message)
    }
}
