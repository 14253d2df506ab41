/*
 * Base account-creation failure; catching it also catches AccountAlreadyExistsException.
 */
package com.cylerix.olo.domain.auth

internal open class CreateAccountFailedException : RuntimeException()
