/*
 * Marks a failed login; it is open for subclassing and can wrap an optional cause.
 */
package com.cylerix.olo.domain.auth

open class LoginFailedException(cause: Throwable? = null) : RuntimeException(cause)
