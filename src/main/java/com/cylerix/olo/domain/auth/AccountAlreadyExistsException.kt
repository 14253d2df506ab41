/*
 * Thrown during account creation when the check reports the email is not new.
 */
package com.cylerix.olo.domain.auth

internal class AccountAlreadyExistsException : CreateAccountFailedException()
