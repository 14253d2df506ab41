/*
 * A logging contract with debug and info levels; info can also carry a Throwable.
 */
package com.cylerix.mobile.domain.logger

interface Logger {

    fun logDebug(message: String)

    fun logInfo(message: String)

    fun logInfo(message: String, throwable: Throwable)
}
