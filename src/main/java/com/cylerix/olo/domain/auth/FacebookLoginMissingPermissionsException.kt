/*
 * Unchecked exception type with no message or cause, open to subclasses.
 */
package com.cylerix.olo.domain.auth

open class FacebookLoginMissingPermissionsException() : RuntimeException()
